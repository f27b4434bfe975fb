/*
 * Adapter observer that runs one callback for every kind of change a RecyclerView adapter reports,
 * ignoring the positions, counts and payloads it is given. The callback gets no arguments, so
 * deciding whether the list is now empty is up to it.
 */
package app.graph;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyListObserver extends RecyclerView.AdapterDataObserver {
   public final Function0<Unit> onEmptyListener;

   @Override
   public void onChanged() {
      this.onEmptyListener.invoke();
   }

   @Override
   public void onItemRangeChanged(int positionStart, int itemCount) {
      this.onEmptyListener.invoke();
   }

   @Override
   public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      this.onEmptyListener.invoke();
   }

   @Override
   public void onItemRangeInserted(int positionStart, int itemCount) {
      this.onEmptyListener.invoke();
   }

   @Override
   public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      this.onEmptyListener.invoke();
   }

   @Override
   public void onItemRangeRemoved(int positionStart, int itemCount) {
      this.onEmptyListener.invoke();
   }

   /**
    * The callback must be non-null; a null one fails here rather than on the first notification.
    */
   public EmptyListObserver(Function0<Unit> onEmptyListener) {
      super();
      Intrinsics.checkNotNullParameter(onEmptyListener, "onEmptyListener");
      this.onEmptyListener = onEmptyListener;
   }
}
