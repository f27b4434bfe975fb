package app.zaldatix;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.CoroutineUtils;
import app.graph.EmptyListObserver;
import app.menu.MenuManager;
import app.ui.binding.ProgressListBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.FragmentViewBindingDelegate;

import h.a.a.k_2;
import h.a.m0;
import h.a.p_2;
import h.a.x;

import j.q.k0;
import j.q.l0;

import java.util.Objects;

import q.m_2;
import q.r.c.j_2;
import q.r.c.n_2;
import q.r.c.r_2;

public final class ZaldaTixFragment extends Fragment {
  public static final q.u.f[] $$delegatedProperties;
  public ZaldaTixAdapter adapter;
  /**
   * Coroutines from loadNews run in this job. It lives until onDestroy, not onDestroyView.
   */
  public p_2 scope = CoroutineUtils.createJob(null, 1, null);
  public ZaldaTixViewModel viewModel;
  public final FragmentViewBindingDelegate bindingDelegate = com.microsoft.intune.mam.b_2.x(this, ViewBindingFactory.INSTANCE);

  static {
    n_2 bindingProperty = new n_2(ZaldaTixFragment.class, "binding", "getBinding()Lde/zenlevo/bkc/databinding/FragmentZaldaTixBinding;", 0);
    Objects.requireNonNull(r_2.a);
    $$delegatedProperties = new q.u.f[]{bindingProperty};
  }

  public ZaldaTixFragment() {
    super(R.layout.fragment_quick_news);
  }

  /**
   * Built from the fragment's view by ViewBindingFactory. It needs a view to exist.
   */
  public final ProgressListBinding getBinding() {
    return (ProgressListBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
  }

  public final void loadNews() {
    // loadNews needs the view and the adapter, and onViewCreated creates both before calling it,
    // so a call without a view does nothing.
    if (getView() == null) {
      return;
    }
    ZaldaTixAdapter zaldaTixAdapter = this.adapter;
    if (zaldaTixAdapter != null) {
      // The list is emptied first, so stale news disappear, the empty hint shows the loading text,
      // and the menu count reads 0 until the load finishes.
      zaldaTixAdapter.updateItems(q.o.g.d);
      RecyclerView.g baseAdapter = this.adapter;
      if (baseAdapter != null) {
        baseAdapter.d.b();
        MenuManager.instance.updateZaldaTixCount(0);
        getBinding().emptyText.setText(R.string.news_loading);
        p_2 job = this.scope;
        x dispatcher = m0.a;
        CoroutineUtils.launch(CoroutineUtils.createScope(job.plus(k_2.b_4)), null, null, new NewsDisplayCoroutine(this, null), 3, null);
        return;
      }
      j_2.j("adapter");
      throw null;
    }
    j_2.j("adapter");
    throw null;
  }

  @Override // androidx.fragment.app.Fragment
  public void onDestroy() {
    super.onDestroy();
    // Cancels any news load still running once the fragment itself is destroyed.
    CoroutineUtils.cancel(this.scope, null, 1, null);
  }

  @Override // androidx.fragment.app.Fragment
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override // androidx.fragment.app.Fragment
  public void onViewCreated(View view, Bundle bundle) {
    j_2.e(view, "view");
    // A new adapter is built for each created view and bound to that view's RecyclerView.
    k0 model = new l0(this).a(ZaldaTixViewModel.class);
    j_2.d(model, "ViewModelProvider(this).\u2026ewsViewModel::class.java)");
    this.viewModel = (ZaldaTixViewModel) model;
    this.adapter = new ZaldaTixAdapter(this);
    RecyclerView recyclerView = getBinding().itemList;
    j_2.d(recyclerView, "binding.zaldaTixList");
    ZaldaTixAdapter zaldaTixAdapter = this.adapter;
    if (zaldaTixAdapter != null) {
      recyclerView.setAdapter(zaldaTixAdapter);
      getBinding().emptyText.setText(R.string.news_loading);
      RecyclerView.g baseAdapter = this.adapter;
      if (baseAdapter != null) {
        // Shows the empty-list hint while the adapter has no items.
        final class EmptyListAction extends q.r.c.k_2 implements q.r.b.a<m_2> {
          public EmptyListAction() {
            super(0);
          }

          @Override
          public m_2 a() {
            LinearLayout emptyListHint = ZaldaTixFragment.this.getBinding().emptyListHint;
            j_2.d(emptyListHint, "binding.emptyListHint");
            ZaldaTixAdapter currentAdapter = ZaldaTixFragment.this.adapter;
            if (currentAdapter == null) {
              j_2.j("adapter");
              throw null;
            }
            com.microsoft.intune.mam.b_2.y(emptyListHint, com.microsoft.intune.mam.b_2.l(currentAdapter), 0, 2);
            return m_2.a;
          }
        }
        // The observer is registered before loadNews, so the clearing and the later update both
        // refresh the empty-list hint.
        EmptyListObserver observer = new EmptyListObserver(new EmptyListAction());
        baseAdapter.d.registerObserver(observer);
        loadNews();
      } else {
        j_2.j("adapter");
        throw null;
      }
    } else {
      j_2.j("adapter");
      throw null;
    }
  }
}
