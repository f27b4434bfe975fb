/*
 * Runs a contact search screen. The layout is inflated lazily into a binding on first access.
 * onMAMCreate sets the content, the status bar, the view model and the result list's adapter, then
 * listens to the input field. Each text change starts a LiveData-backed search for the current
 * text and observes it. The observer switches between the progress bar, the result list and the
 * hint text according to the resource status. On success it rebuilds the adapter's items with a
 * header plus the results and applies only the differences. The viewModel and adapter fields are
 * empty until onMAMCreate runs, and their getters throw when read before then.
 */
package de.zenlevo.bkc.contacts.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ContactActionContext;
import app.contacts.ContactsAdapter;
import app.contacts.ContactsDiffCallback;
import app.repository.ContactSearchViewModel;
import app.repository.ContactSearchCoroutine;
import app.repository.Resource;
import app.ui.binding.SearchBinding;

import com.bbraun.bkc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extends the MAM activity base class, so creation work goes in onMAMCreate rather than onCreate.
 */
public final class ContactSearchActivity extends com.microsoft.intune.mam.client.support.v7.app.MAMAppCompatActivity {

    /**
     * Assigned in onMAMCreate; getViewModel throws while it is still null.
     */
    public ContactSearchViewModel viewModel;
    /**
     * Created in onMAMCreate and read by the search observer to replace the shown results.
     */
    public ContactsAdapter adapter;
    /**
     * Map from view id to View, created on first findCachedView call.
     */
    private HashMap viewCache;
    /**
     * Holds the SearchBinding; BindingFactory creates it on the first getValue call.
     */
    private final Lazy binding;

    /**
     * Colors the status bar and resets the system UI visibility flags
     */
    private final void configureStatusBar() {
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.setStatusBarColor(getColor(R.color.bbraun_green));
        Window window1 = getWindow();
        if (window1 != null) {
            View view = window1.getDecorView();
            if (view != null) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }


    /**
     * Function passed to the lazy binding: inflates the search layout and resolves every required
     * child view. It returns the binding only if all of them exist.
     */
    static final class BindingFactory extends Lambda<SearchBinding> implements Function0<SearchBinding> {
        private final AppCompatActivity activity;

        @Override
        public SearchBinding invoke() {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            // Inflates with no parent and without attaching; setContentView attaches the root
            // later.
            View view = layoutInflater.inflate(R.layout.activity_search, null, false);
            // id of the view that is checked next, named in the error below
            int id = R.id.cancel;
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            if (cancel != null) {
                // id is updated before each lookup, so if that lookup returns null, id names the
                // missing view. For example, if input is absent, id is R.id.input when control
                // reaches the error.
                id = R.id.empty_list_hint_text;
                TextView emptyListHintText = (TextView) view.findViewById(R.id.empty_list_hint_text);
                if (emptyListHintText != null) {
                    id = R.id.input;
                    EditText input = (EditText) view.findViewById(R.id.input);
                    if (input != null) {
                        id = R.id.progress;
                        ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
                        if (progress != null) {
                            id = R.id.result_list;
                            RecyclerView resultList = (RecyclerView) view.findViewById(R.id.result_list);
                            if (resultList != null) {
                                id = R.id.search_layout;
                                ConstraintLayout searchLayout = (ConstraintLayout) view.findViewById(R.id.search_layout);
                                if (searchLayout != null) {
                                    id = R.id.top_icon;
                                    ImageView topIcon = (ImageView) view.findViewById(R.id.top_icon);
                                    if (topIcon != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // root element must be one.
                                        return new SearchBinding((ConstraintLayout) view, cancel, emptyListHintText, input, progress, resultList, searchLayout, topIcon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; the message contains that view's resource
            // name.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        BindingFactory(AppCompatActivity activity) {
            // Declares the lambda's arity as zero arguments, matching Function0.
            super(0);
            this.activity = activity;
        }
    }

    public ContactSearchActivity() {
        // Inflation waits until the first getBinding call in onMAMCreate, when the activity has
        // its window. Mode NONE adds no locking, so the binding must only be touched from one
        // thread.
        this.binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this));
    }

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        SearchBinding binding2 = getBinding();

        Intrinsics.checkNotNullExpressionValue(binding2, "binding");
        // The root view becomes the content before any other view is used.
        setContentView(binding2.rootView);

        configureStatusBar();

        // ViewModelProvider(this) keeps one ContactSearchViewModel for this activity across
        // configuration changes.
        ContactSearchViewModel appViewModel = new ViewModelProvider(this).get(ContactSearchViewModel.class);
        Intrinsics.checkNotNullExpressionValue(appViewModel, "ViewModelProvider(this).…rchViewModel::class.java)");
        this.viewModel = appViewModel;
        // Focuses the input so typing can start at once.
        getBinding().input.requestFocus();
        this.adapter = new ContactsAdapter(new ContactActionContext(this));
        RecyclerView recyclerView = getBinding().resultList;

        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.resultList");
        // A vertical list, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RecyclerView recyclerView2 = getBinding().resultList;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.resultList");
        ContactsAdapter contactsAdapter = this.adapter;
        // adapter was just assigned, so setup continues here. The branch at the end throws only if
        // it were null.
        if (contactsAdapter != null) {
            recyclerView2.setAdapter(contactsAdapter);

            TextView textView = getBinding().cancel;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.cancel");
            textView.setVisibility(View.VISIBLE);
            // Tapping cancel closes the screen.
            getBinding().cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ContactSearchActivity.this.finish();
                }
            });
            EditText editText = getBinding().input;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.input");
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    ContactSearchViewModel viewModel = getViewModel();
                    // An emptied field still starts a search, with the query "".
                    String query = String.valueOf(sequence);
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(query, "query");

                    ContactSearchCoroutine contactSearchCoroutineJob = new ContactSearchCoroutine(viewModel, query);
                    // liveData runs the job once the observer is active. Using the activity as
                    // lifecycle owner removes the observer when the activity is destroyed.
                    CoroutineLiveDataKt.liveData(contactSearchCoroutineJob).observe(ContactSearchActivity.this, new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            Resource resource = (Resource) o;
                            List list;
                            // LOADING shows only the progress bar. ERROR shows the hint with the
                            // failure text. SUCCESS shows the list, and shows the hint only when
                            // there are no results.
                            switch (resource.status) {
                                case LOADING:
                                    // loading
                                    ProgressBar progressBar = getBinding().progress;
                                    Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                                    progressBar.setVisibility(View.VISIBLE);
                                    RecyclerView recyclerView = getBinding().resultList;
                                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.resultList");
                                    recyclerView.setVisibility(View.GONE);
                                    TextView textView = getBinding().emptyListHintText;
                                    Intrinsics.checkNotNullExpressionValue(textView, "binding.emptyListHintText");
                                    textView.setVisibility(View.GONE);
                                    return;
                                case ERROR:
                                    // failed
                                    ProgressBar progressBar3 = getBinding().progress;
                                    Intrinsics.checkNotNullExpressionValue(progressBar3, "binding.progress");
                                    progressBar3.setVisibility(View.GONE);
                                    RecyclerView recyclerView4 = getBinding().resultList;
                                    Intrinsics.checkNotNullExpressionValue(recyclerView4, "binding.resultList");
                                    recyclerView4.setVisibility(View.GONE);
                                    TextView textView4 = getBinding().emptyListHintText;
                                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.emptyListHintText");
                                    textView4.setVisibility(View.VISIBLE);
                                    TextView textView5 = getBinding().emptyListHintText;
                                    Intrinsics.checkNotNullExpressionValue(textView5, "binding.emptyListHintText");
                                    textView5.setText(getString(R.string.search_loading_failed));
                                    return;
                                case SUCCESS:
                                    // loaded
                                    List contacts = (List) resource.data;
                                    if (contacts == null) {
                                        list = EmptyList.INSTANCE;
                                    } else {
                                        list = contacts;
                                    }
                                    ContactsAdapter adapter = getAdapter();
                                    Objects.requireNonNull(adapter);
                                    Intrinsics.checkNotNullParameter(list, "result");
                                    // Copies the current items before clearing them, so DiffUtil
                                    // can compare the old list with the new one.
                                    ArrayList oldItems = new ArrayList(adapter.items);
                                    adapter.items.clear();
                                    // The header is added only when there are results. For
                                    // example, 3 contacts give 4 items, while 0 contacts give an
                                    // empty list with no header.
                                    if (true ^ list.isEmpty()) {
                                        adapter.items.add(new ContactsAdapter.SearchHeaderItem());
                                        adapter.items.addAll(list);
                                    }
                                    // The items are already replaced when the diff is dispatched.
                                    // The adapter then receives insert, remove, move and change
                                    // notifications instead of a full refresh. The diff is
                                    // computed on the main thread.
                                    DiffUtil.calculateDiff(new ContactsDiffCallback((List) oldItems, adapter.items)).dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                                    TextView textView2 = getBinding().emptyListHintText;
                                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.emptyListHintText");
                                    // For example, an empty result makes the hint visible with the
                                    // no-results text.
                                    textView2.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                    TextView textView3 = getBinding().emptyListHintText;
                                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.emptyListHintText");
                                    textView3.setText(getString(R.string.search_no_results));
                                    ProgressBar progressBar2 = getBinding().progress;
                                    Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.progress");
                                    progressBar2.setVisibility(View.GONE);
                                    RecyclerView recyclerView3 = getBinding().resultList;
                                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.resultList");
                                    recyclerView3.setVisibility(View.VISIBLE);
                                    return;
                                // Any other status leaves the views as they are.
                                default:
                                    return;
                            }
                        }
                    });
                }
            });
            return;
        }
        // Throws the lateinit-style UninitializedPropertyAccessException for adapter. The throw
        // null is never reached; it only ends the path for Java.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    private final SearchBinding getBinding() {
        // The first call runs BindingFactory.invoke; later calls return the same binding.
        return (SearchBinding) binding.getValue();
    }

    public final ContactSearchViewModel getViewModel() {
        // Throws if read before onMAMCreate has set the field.
        ContactSearchViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            return viewModel2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final ContactsAdapter getAdapter() {
        // Throws if read before onMAMCreate has set the field.
        ContactsAdapter contactsAdapter = this.adapter;
        if (contactsAdapter != null) {
            return contactsAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final void setAdapter(ContactsAdapter contactsAdapter) {
        // Rejects null, so once set the field stays non-null.
        Intrinsics.checkNotNullParameter(contactsAdapter, "<set-?>");
        this.adapter = contactsAdapter;
    }

    public final void setViewModel(ContactSearchViewModel appViewModel) {
        // Rejects null, so once set the field stays non-null.
        Intrinsics.checkNotNullParameter(appViewModel, "<set-?>");
        this.viewModel = appViewModel;
    }

    /**
     * Empties the cached views but keeps the map; a null map is left as is.
     */
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Looks up a view by id and caches it for later calls
     */
    public View findCachedView(int id) {
        // The cache map is created on first use. clearViewCache empties it without
        // dropping it.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Ids are boxed as Integer keys. A lookup that found nothing stores null, and because get
        // then returns null, the next call searches again.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
