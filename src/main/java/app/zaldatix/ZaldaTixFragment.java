/*
 * Hosts the quick-news list. onViewCreated obtains the ZaldaTixViewModel, attaches a new
 * ZaldaTixAdapter, registers an observer that toggles the empty-list hint, and then calls
 * loadNews. loadNews clears the list, resets the menu count to zero, shows the loading text and
 * launches NewsDisplayCoroutine on the main dispatcher under the fragment's job. onDestroyView
 * cancels running loads but keeps that job; onDestroy cancels the job itself.
 */
package app.zaldatix;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.graph.EmptyListObserver;
import app.menu.MenuManager;
import app.ui.binding.ProgressListBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.FragmentViewBindingDelegate;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class ZaldaTixFragment extends Fragment {
  /**
   * Passed to the binding delegate's getValue as the property being read.
   */
  public static final KProperty[] delegatedProperties;
  public ZaldaTixAdapter adapter;
  /**
   * Parent of every load coroutine; its children are cancelled for each destroyed view, and the
   * job itself only in onDestroy.
   */
  public CompletableJob scope = JobKt.Job(null);
  public ZaldaTixViewModel viewModel;
  public final FragmentViewBindingDelegate bindingDelegate = de.zenlevo.bkc.util.Helpers.viewBinding(this, ViewBindingFactory.INSTANCE);

  static {
    // Describes the binding property for the delegate.
    PropertyReference1Impl bindingProperty = new PropertyReference1Impl(ZaldaTixFragment.class, "binding", "getBinding()Lde/zenlevo/bkc/databinding/FragmentZaldaTixBinding;", 0);
    delegatedProperties = new KProperty[]{bindingProperty};
  }

  public ZaldaTixFragment() {
    // The layout ID lets Fragment inflate fragment_quick_news as this fragment's view.
    super(R.layout.fragment_quick_news);
  }

  /**
   * Only usable while the fragment has a view, since the binding is made from it.
   */
  public final ProgressListBinding getBinding() {
    return (ProgressListBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
  }

  public final void loadNews() {
    // Without a view there is no binding to write the loading text into, so nothing is cleared or
    // loaded.
    if (getView() == null) {
      return;
    }
    ZaldaTixAdapter zaldaTixAdapter = this.adapter;
    if (zaldaTixAdapter != null) {
      // Clearing first removes old entries from the screen and triggers the empty-list hint while
      // loading.
      zaldaTixAdapter.updateItems((List) EmptyList.INSTANCE);
      RecyclerView.Adapter baseAdapter = this.adapter;
      if (baseAdapter != null) {
        baseAdapter.notifyDataSetChanged();
        // The count stays at zero until the launched load supplies another value.
        MenuManager.instance.updateZaldaTixCount(0);
        getBinding().emptyText.setText(R.string.news_loading);
        // Runs on the main dispatcher as a child of scope, so onDestroyView can cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(this.scope.plus(Dispatchers.getMain())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NewsDisplayCoroutine(this).invoke(continuation));
        return;
      }
      // Reached only when adapter is null, which means loadNews ran before onViewCreated set it.
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("adapter");
    throw null;
  }

  @Override // androidx.fragment.app.Fragment
  public void onDestroy() {
    super.onDestroy();
    // After this, coroutines launched in scope are cancelled at once instead of running.
    this.scope.cancel(null);
  }

  @Override // androidx.fragment.app.Fragment
  public void onDestroyView() {
    super.onDestroyView();
    // A load still running would reach this view's binding; the next view loads anew.
    JobKt.cancelChildren(this.scope, (java.util.concurrent.CancellationException) null);
  }

  @Override // androidx.fragment.app.Fragment
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    // ViewModelProvider(this) returns the same model for this fragment's store across view
    // recreations.
    ViewModel model = new ViewModelProvider(this).get(ZaldaTixViewModel.class);
    Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).\u2026ewsViewModel::class.java)");
    this.viewModel = (ZaldaTixViewModel) model;
    // A new adapter for each view, so no rows or observers carry over from an earlier view.
    this.adapter = new ZaldaTixAdapter(this);
    RecyclerView recyclerView = getBinding().itemList;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.zaldaTixList");
    ZaldaTixAdapter zaldaTixAdapter = this.adapter;
    if (zaldaTixAdapter != null) {
      recyclerView.setAdapter(zaldaTixAdapter);
      getBinding().emptyText.setText(R.string.news_loading);
      RecyclerView.Adapter baseAdapter = this.adapter;
      if (baseAdapter != null) {
        // Shows the empty-list hint while the adapter has no items.
        final class EmptyListAction extends Lambda<Unit> implements Function0<Unit> {
          public EmptyListAction() {
            super(0);
          }

          @Override
          public Unit invoke() {
            LinearLayout emptyListHint = ZaldaTixFragment.this.getBinding().emptyContainer;
            Intrinsics.checkNotNullExpressionValue(emptyListHint, "binding.emptyListHint");
            ZaldaTixAdapter currentAdapter = ZaldaTixFragment.this.adapter;
            if (currentAdapter == null) {
              Intrinsics.throwUninitializedPropertyAccessException("adapter");
              throw null;
            }
            // The hint is shown while the adapter has no items and hidden otherwise.
            de.zenlevo.bkc.util.Helpers.showIf(emptyListHint, de.zenlevo.bkc.util.Helpers.isEmpty(currentAdapter), 0, 2);
            return Unit.INSTANCE;
          }
        }
        // Registered before loadNews, so the clear and the later load both update the hint.
        EmptyListObserver observer = new EmptyListObserver(new EmptyListAction());
        baseAdapter.registerAdapterDataObserver(observer);
        loadNews();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
  }
}
