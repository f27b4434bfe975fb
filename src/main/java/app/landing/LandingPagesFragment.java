package app.landing;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.CoroutineUtils;
import app.client.model.MobileLandingPage;
import app.graph.EmptyListObserver;
import app.repository.Resource;
import app.ui.binding.FragmentMobileLandingPagesBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.FragmentViewBindingDelegate;

import h.a.m0;
import h.a.t1;
import h.a.x;
import h.a.z;

import j.q.c0;
import j.q.k0;
import j.q.l0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import q.m_2;
import q.r.b.l_2;
import q.r.c.i_2;
import q.r.c.j_2;
import q.r.c.k_2;
import q.r.c.n_2;
import q.r.c.r_2;

/**
 * Lists the mobile landing pages. It shows a hint with a spinner and text while the list is
 * loading, has failed or turns out empty.
 */
public final class LandingPagesFragment extends Fragment {
    public static final q.u.f[] $$delegatedProperties;
    public final FragmentViewBindingDelegate bindingDelegate = com.microsoft.intune.mam.b_2.x(this, BindingFactory.instance);
    public final MobileLandingPagesAdapter adapter;
    public MobileLandingPagesViewModel viewModel;

    static {
        q.u.f[] fVarArr = new q.u.f[1];
        n_2 bindingProperty = new n_2(LandingPagesFragment.class, "binding", "getBinding()Lde/zenlevo/bkc/databinding/FragmentMobileLandingPagesBinding;", 0);
        Objects.requireNonNull(r_2.a);
        fVarArr[0] = bindingProperty;
        $$delegatedProperties = fVarArr;
    }

    public final FragmentMobileLandingPagesBinding getBinding() {
        return (FragmentMobileLandingPagesBinding) this.bindingDelegate.a(this, $$delegatedProperties[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public LandingPagesFragment() {
        // The layout id is passed to Fragment, which inflates that layout, so there is no
        // onCreateView override.
        super(R.layout.fragment_mobile_landing_pages);
        // opens a selected landing page
        final class LandingPageSelectionHandler extends i_2 implements l_2<MobileLandingPage, m_2> {
            @Override
            public Object f(Object o) {
                MobileLandingPage page = (MobileLandingPage) o;
                j_2.e(page, "p1");
                // Opens the page's URL from the fragment's context.
                com.microsoft.intune.mam.b_2.r(((LandingPagesFragment) e_3).getContext(), page.getUrl(), LandingPageOpenCallback.INSTANCE);
                return m_2.a;
            }

            public LandingPageSelectionHandler(LandingPagesFragment fragment) {
                super(1, fragment, LandingPagesFragment.class, "onLandingPageSelected",
                        "onLandingPageSelected(Lde/zenlevo/bkc/client/model/MobileLandingPage;)V", 0);
            }
        }
        this.adapter = new MobileLandingPagesAdapter(new LandingPageSelectionHandler(this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j_2.e(view, "view");
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
        // recreation and configuration changes.
        k0 a = new l0(this).a(MobileLandingPagesViewModel.class);
        j_2.d(a, "ViewModelProvider(this).…gesViewModel::class.java)");
        this.viewModel = (MobileLandingPagesViewModel) a;
        RecyclerView recyclerView = getBinding().list;
        j_2.d(recyclerView, "binding.list");
        recyclerView.setAdapter(this.adapter);
        // The hint starts with the loading text until the first resource arrives.
        getBinding().emptyListHintText.setText(R.string.mobile_landing_pages_loading);
        RecyclerView.Adapter<?> adapter2 = this.adapter;
        // shows the empty list hint while the adapter has no items
        final class EmptyListHintUpdater extends k_2 implements q.r.b.a<m_2> {
            @Override
            public Object a() {
                LinearLayout emptyListHint = LandingPagesFragment.this.getBinding().emptyListHint;
                j_2.d(emptyListHint, "binding.emptyListHint");
                com.microsoft.intune.mam.b_2.y(emptyListHint, com.microsoft.intune.mam.b_2.l(LandingPagesFragment.this.adapter), 0, 2);
                return m_2.a;
            }

            public EmptyListHintUpdater() {
                super(0);
            }
        }
        EmptyListHintUpdater emptyListHintUpdater = new EmptyListHintUpdater();
        // The observer reruns the hint updater whenever the adapter's data changes, so the hint
        // follows the adapter's contents.
        adapter2.d.registerObserver(new EmptyListObserver(emptyListHintUpdater));
        MobileLandingPagesViewModel pagesViewModel = this.viewModel;
        if (pagesViewModel == null) {
            j_2.j("viewModel");
            throw null;
        }
        // Tied to the view's lifecycle owner, so updates stop when the view is destroyed.
        pagesViewModel.items.d(getViewLifecycleOwner(), new c0() {
            @Override
            public void a(Object obj) {
                Resource resource = (Resource) obj;
                if (resource != null) {
                    String str = "binding.emptyListHintText";
                    // Branches on the status enum's position. Reordering that enum changes which
                    // branch runs.
                    int ordinal = resource.status.ordinal();

                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // Ordinal 2 shows the spinner and the loading text.
                            if (ordinal == 2) {
                                ProgressBar progressBar = LandingPagesFragment.this.getBinding().emptyListHintSpinner;
                                j_2.d(progressBar, "binding.emptyListHintSpinner");
                                progressBar.setVisibility(0);
                                TextView textView = LandingPagesFragment.this.getBinding().emptyListHintText;
                                j_2.d(textView, str);
                                textView.setVisibility(0);
                                TextView textView2 = LandingPagesFragment.this.getBinding().emptyListHintText;
                                j_2.d(textView2, str);
                                textView2.setText(LandingPagesFragment.this.getString(R.string.mobile_landing_pages_loading));
                                return;
                            }
                            return;
                        } else if (com.microsoft.intune.mam.b_2.l(LandingPagesFragment.this.adapter)) {
                            ProgressBar progressBar2 = LandingPagesFragment.this.getBinding().emptyListHintSpinner;
                            j_2.d(progressBar2, "binding.emptyListHintSpinner");
                            progressBar2.setVisibility(8);
                            TextView textView3 = LandingPagesFragment.this.getBinding().emptyListHintText;
                            j_2.d(textView3, str);
                            textView3.setText(LandingPagesFragment.this.getString(R.string.mobile_landing_pages_loading_failed));
                            return;
                        } else {
                            return;
                        }
                    } else if (resource.data != null) {
                        MobileLandingPagesAdapter localMobileLandingPagesAdapter = LandingPagesFragment.this.adapter;

                        List<MobileLandingPage> list = (List<MobileLandingPage>) resource.data;

                        Objects.requireNonNull(localMobileLandingPagesAdapter);
                        j_2.e(list, "pages");
                        ArrayList items = new ArrayList();
                        // The header is always at index 0, followed by one item per page. Three
                        // pages give four items, and no pages still give one.
                        items.add(MobileLandingPagesAdapter.ListItem.HeaderItem.INSTANCE);
                        ArrayList arrayList = new ArrayList(CoroutineUtils.o(list, 10));
                        for (MobileLandingPage mobileLandingPage : list) {
                            arrayList.add(new MobileLandingPagesAdapter.ListItem.LandingPageItem(mobileLandingPage));
                        }
                        items.addAll(arrayList);
                        // hands the new list to the adapter's list differ
                        j.t.b.e differ = localMobileLandingPagesAdapter.h;
                        int size = ++differ.g;
                        List list2 = differ.e;
                        // Handing over the same list object does nothing. If no list was held yet,
                        // the new list is stored together with a read-only view and all its items
                        // are reported inserted at once. Otherwise a job with the old list, the
                        // new list and the counter value is run on the differ's executor.
                        if (items != list2) {
                            List readOnlyList = differ.f;
                            if (list2 == null) {
                                differ.e = items;
                                differ.f = Collections.unmodifiableList(items);
                                differ.a.c(0, items.size());
                                differ.a(readOnlyList, null);
                            } else {
                                differ.b.a.execute(new j.t.b.d(differ, list2, items, size, null));
                            }
                        }
                        // The hint's emptiness follows the page list, not the adapter list,
                        // because the header keeps the adapter list non-empty.
                        if (!((List) resource.data).isEmpty()) {
                            ProgressBar progressBar3 = LandingPagesFragment.this.getBinding().emptyListHintSpinner;
                            j_2.d(progressBar3, "binding.emptyListHintSpinner");
                            progressBar3.setVisibility(8);
                            TextView textView4 = LandingPagesFragment.this.getBinding().emptyListHintText;
                            j_2.d(textView4, str);
                            textView4.setVisibility(8);
                            return;
                        }
                        TextView textView5 = LandingPagesFragment.this.getBinding().emptyListHintText;
                        j_2.d(textView5, str);
                        textView5.setVisibility(0);
                        ProgressBar progressBar4 = LandingPagesFragment.this.getBinding().emptyListHintSpinner;
                        j_2.d(progressBar4, "binding.emptyListHintSpinner");
                        progressBar4.setVisibility(8);
                        TextView textView6 = LandingPagesFragment.this.getBinding().emptyListHintText;
                        j_2.d(textView6, str);
                        textView6.setText(LandingPagesFragment.this.getString(R.string.mobile_landing_pages_no_pages));
                    }
                }
            }
        });
        MobileLandingPagesViewModel pagesViewModel2 = this.viewModel;
        if (pagesViewModel2 == null) {
            j_2.j("viewModel");
            throw null;
        }
        j_2.f(pagesViewModel2, "$this$viewModelScope");
        // Reuses the coroutine scope stored under the view model's job key, or creates one with a
        // new job and the main dispatcher. setTagIfAbsent keeps whichever scope was stored first.
        z zVar = (z) pagesViewModel2.a("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (zVar == null) {
            t1 job = new t1(null);
            x dispatcher = m0.a;
            q.p.f context = q.p.f.a.a_2.d(job, h.a.a.k_2.b_4.p0());
            Object scope = pagesViewModel2.c("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new j.q.f(context));
            j_2.b(scope, "setTagIfAbsent(JOB_KEY,\n…patchers.Main.immediate))");
            zVar = (z) scope;
        }
        // Runs on every view creation, so the pages are loaded again each time the view is
        // rebuilt.
        CoroutineUtils.H(zVar, null, null, new MobileLandingPagesInitCoroutine(pagesViewModel2, null), 3, null);
    }

}
