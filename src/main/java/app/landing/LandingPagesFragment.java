/*
 * Shows the landing-pages list: the view model's items stream delivers status-tagged resources,
 * and each one either replaces the adapter's list (a header followed by one row per page) or
 * updates the empty-list hint's spinner and text. The adapter is built once in the constructor
 * with a handler that opens a clicked page's URL, and it is attached to the RecyclerView on each
 * onViewCreated. A data observer on the adapter shows the hint whenever the list holds at most the
 * header. The view model comes from the fragment-scoped provider, and a coroutine in its scope is
 * started at the end of onViewCreated.
 */
package app.landing;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import app.client.model.MobileLandingPage;
import app.graph.EmptyListObserver;
import app.repository.Resource;
import app.ui.binding.FragmentMobileLandingPagesBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.FragmentViewBindingDelegate;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class LandingPagesFragment extends Fragment {
    /**
     * Holds the single property reference for binding; getBinding passes element 0 to the
     * delegate's getValue.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    /**
     * Turns the fragment's view into a binding through BindingFactory.instance; getBinding reads
     * it.
     */
    public final FragmentViewBindingDelegate bindingDelegate = de.zenlevo.bkc.util.Helpers.viewBinding(this, BindingFactory.instance);
    public final MobileLandingPagesAdapter adapter;
    /**
     * Null until onViewCreated assigns it; reads before that throw an uninitialized-property
     * exception.
     */
    public MobileLandingPagesViewModel viewModel;

    static {
        kotlin.reflect.KProperty[] propertyArray = new kotlin.reflect.KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(LandingPagesFragment.class, "binding", "getBinding()Lde/zenlevo/bkc/databinding/FragmentMobileLandingPagesBinding;", 0);
        Reflection.property1(bindingProperty);
        propertyArray[0] = bindingProperty;
        delegatedProperties = propertyArray;
    }

    public final FragmentMobileLandingPagesBinding getBinding() {
        return (FragmentMobileLandingPagesBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public LandingPagesFragment() {
        // Passing the layout id lets Fragment inflate fragment_mobile_landing_pages itself, so no
        // onCreateView override is needed.
        super(R.layout.fragment_mobile_landing_pages);
        // opens a selected landing page
        final class LandingPageSelectionHandler extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object value) {
                MobileLandingPage page = (MobileLandingPage) value;
                Intrinsics.checkNotNullParameter(page, "p1");
                // receiver is the fragment passed to the constructor below; the page URL is opened
                // with that fragment's current context.
                de.zenlevo.bkc.util.Helpers.openLink(((LandingPagesFragment) receiver).getContext(), page.getUrl(), OpenUrlAction.INSTANCE);
                return Unit.INSTANCE;
            }

            public LandingPageSelectionHandler(LandingPagesFragment fragment) {
                super(1, fragment, LandingPagesFragment.class, "onLandingPageSelected",
                        "onLandingPageSelected(Lde/zenlevo/bkc/client/model/MobileLandingPage;)V", 0);
            }
        }
        // The adapter is created once per fragment instance rather than per view, so the same
        // adapter outlives view recreation.
        this.adapter = new MobileLandingPagesAdapter(new LandingPageSelectionHandler(this));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Scoped to this fragment, so the same view model instance is returned after the view is
        // recreated.
        ViewModel model = new ViewModelProvider(this).get(MobileLandingPagesViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).…gesViewModel::class.java)");
        this.viewModel = (MobileLandingPagesViewModel) model;
        RecyclerView recyclerView = getBinding().list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.list");
        recyclerView.setAdapter(this.adapter);
        // The loading text is set before any resource arrives.
        getBinding().emptyListHintText.setText(R.string.mobile_landing_pages_loading);
        RecyclerView.Adapter<?> baseAdapter = this.adapter;
        // shows the empty list hint while the adapter holds no pages (at most the header)
        final class EmptyListHintUpdater extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
            @Override
            public Unit invoke() {
                LinearLayout emptyListHint = LandingPagesFragment.this.getBinding().emptyListHint;
                Intrinsics.checkNotNullExpressionValue(emptyListHint, "binding.emptyListHint");
                // Example: after an empty page list the adapter holds only the header, so the
                // count is 1 and the hint is shown; with three pages the count is 4 and the hint
                // is hidden.
                de.zenlevo.bkc.util.Helpers.showIf(emptyListHint, LandingPagesFragment.this.adapter.getItemCount() <= 1, 0, 2);
                return Unit.INSTANCE;
            }

            public EmptyListHintUpdater() {
                super(0);
            }
        }
        EmptyListHintUpdater emptyListHintUpdater = new EmptyListHintUpdater();
        baseAdapter.registerAdapterDataObserver(new EmptyListObserver(emptyListHintUpdater));
        MobileLandingPagesViewModel pagesViewModel = this.viewModel;
        if (pagesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Tied to the view lifecycle owner, so the observer is removed when the view is destroyed
        // and added again with the next view.
        pagesViewModel.items.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource resource = (Resource) value;
                if (resource != null) {
                    String hintTextName = "binding.emptyListHintText";
                    // Branches on the position of the status constant: 0 carries the page list, 1
                    // shows the failure text only while the adapter is empty, 2 shows the spinner
                    // and the loading text, and any other position, or a null resource, changes
                    // nothing.
                    int ordinal = resource.status.ordinal();

                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                ProgressBar spinner = LandingPagesFragment.this.getBinding().emptyListHintSpinner;
                                Intrinsics.checkNotNullExpressionValue(spinner, "binding.emptyListHintSpinner");
                                spinner.setVisibility(View.VISIBLE);
                                TextView hintText = LandingPagesFragment.this.getBinding().emptyListHintText;
                                Intrinsics.checkNotNullExpressionValue(hintText, hintTextName);
                                hintText.setVisibility(View.VISIBLE);
                                TextView loadingText = LandingPagesFragment.this.getBinding().emptyListHintText;
                                Intrinsics.checkNotNullExpressionValue(loadingText, hintTextName);
                                // The loading state shows the spinner and the text together, and
                                // resets the text in case a failure or no-pages message replaced
                                // it.
                                loadingText.setText(LandingPagesFragment.this.getString(R.string.mobile_landing_pages_loading));
                                return;
                            }
                            return;
                        } else if (de.zenlevo.bkc.util.Helpers.isEmpty(LandingPagesFragment.this.adapter)) {
                            ProgressBar spinner = LandingPagesFragment.this.getBinding().emptyListHintSpinner;
                            Intrinsics.checkNotNullExpressionValue(spinner, "binding.emptyListHintSpinner");
                            spinner.setVisibility(View.GONE);
                            TextView hintText = LandingPagesFragment.this.getBinding().emptyListHintText;
                            Intrinsics.checkNotNullExpressionValue(hintText, hintTextName);
                            // The spinner is hidden and the failure text is shown; the visibility
                            // of the hint itself is not changed here.
                            hintText.setText(LandingPagesFragment.this.getString(R.string.mobile_landing_pages_loading_failed));
                            return;
                        } else {
                            return;
                        }
                    } else if (resource.data != null) {
                        MobileLandingPagesAdapter pagesAdapter = LandingPagesFragment.this.adapter;

                        List<MobileLandingPage> list = (List<MobileLandingPage>) resource.data;

                        Objects.requireNonNull(pagesAdapter);
                        Intrinsics.checkNotNullParameter(list, "pages");
                        ArrayList items = new ArrayList();
                        // The header is always row 0; the pages follow in the order they were
                        // received.
                        items.add(MobileLandingPagesAdapter.ListItem.HeaderItem.INSTANCE);
                        // The initial capacity is the page count, since the list is a Collection;
                        // 10 would be used only for a non-collection Iterable.
                        ArrayList pageItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (MobileLandingPage mobileLandingPage : list) {
                            pageItems.add(new MobileLandingPagesAdapter.ListItem.LandingPage(mobileLandingPage));
                        }
                        items.addAll(pageItems);
                        // hands the new list to the adapter's list differ
                        // Handing over the same list object does nothing. If no list was held yet,
                        // the new list is stored together with a read-only view and all its items
                        // are reported inserted at once. Otherwise a job with the old list, the
                        // new list and the counter value is run on the differ's executor.
                        pagesAdapter.submitList(items);
                        // This tests the received list, not the adapter, because submitList may
                        // apply the new rows later.
                        if (!((List) resource.data).isEmpty()) {
                            ProgressBar spinner = LandingPagesFragment.this.getBinding().emptyListHintSpinner;
                            Intrinsics.checkNotNullExpressionValue(spinner, "binding.emptyListHintSpinner");
                            spinner.setVisibility(View.GONE);
                            TextView hintText = LandingPagesFragment.this.getBinding().emptyListHintText;
                            Intrinsics.checkNotNullExpressionValue(hintText, hintTextName);
                            hintText.setVisibility(View.GONE);
                            return;
                        }
                        // Empty page list: the hint stays visible with the spinner hidden and the
                        // no-pages text.
                        TextView hintText = LandingPagesFragment.this.getBinding().emptyListHintText;
                        Intrinsics.checkNotNullExpressionValue(hintText, hintTextName);
                        hintText.setVisibility(View.VISIBLE);
                        ProgressBar spinner = LandingPagesFragment.this.getBinding().emptyListHintSpinner;
                        Intrinsics.checkNotNullExpressionValue(spinner, "binding.emptyListHintSpinner");
                        spinner.setVisibility(View.GONE);
                        TextView noPagesText = LandingPagesFragment.this.getBinding().emptyListHintText;
                        Intrinsics.checkNotNullExpressionValue(noPagesText, hintTextName);
                        noPagesText.setText(LandingPagesFragment.this.getString(R.string.mobile_landing_pages_no_pages));
                    }
                }
            }
        });
        MobileLandingPagesViewModel pagesViewModel2 = this.viewModel;
        if (pagesViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.checkNotNullParameter(pagesViewModel2, "$this$viewModelScope");
        CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(pagesViewModel2);
        // Starts MobileLandingPagesInitCoroutine in the view model's scope with no extra context
        // and the default start; it is cancelled with the view model, not with the view, and each
        // onViewCreated launches one.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MobileLandingPagesInitCoroutine(pagesViewModel2));
    }

}
