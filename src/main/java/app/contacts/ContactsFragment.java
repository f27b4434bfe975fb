/*
 * Shows the user's contact groups as a list, with one header row per group followed by its people,
 * plus a search button. onViewCreated wires things up in order: the view model, the adapter, the
 * empty-list observer, and then a LiveData built from the view model's contact-group block. That
 * LiveData's Resource updates switch the screen between loading, loaded and failed displays. On
 * loaded data, the adapter's items list is rebuilt in place and DiffUtil dispatches the changes;
 * on the very first load, rows also animate once. The search icon opens a separate search
 * activity.
 */
package app.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.DebouncedClickListener;
import app.client.model.ContactGroup;
import app.client.model.Person;
import app.graph.EmptyListObserver;
import app.repository.Resource;
import app.ui.binding.ListBinding;

import com.bbraun.bkc.R;

import de.zenlevo.bkc.FragmentViewBindingDelegate;
import de.zenlevo.bkc.contacts.search.ContactSearchActivity;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * A simple {@link Fragment} subclass.
 */
public final class ContactsFragment extends Fragment {

    /**
     * Creates the view binding from the root view through ContactsBindingFactory; getBinding reads
     * it through the propertyDelegates entry below.
     */
    public final FragmentViewBindingDelegate bindingDelegate =
            de.zenlevo.bkc.util.Helpers.viewBinding(this, ContactsBindingFactory.instance);
    /**
     * Both fields are assigned in onViewCreated and stay null until it runs.
     */
    public ContactsViewModel viewModel;
    public ContactsAdapter adapter;

    public ContactsFragment() {
        super(R.layout.fragment_contacts);
    }

    public final ListBinding getBinding() {
        return (ListBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Scoping the view model to the fragment lets it survive configuration changes and be
        // reused by later onViewCreated calls on this fragment.
        viewModel = new ViewModelProvider(this).get(ContactsViewModel.class);
        // setup the recycler view
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        ContactActionContext contactActionContext = new ContactActionContext(context);
        adapter = new ContactsAdapter(contactActionContext);
        RecyclerView list = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(list, "binding.list");
        list.setAdapter(adapter);

        // The hint text starts as the loading message until the first Resource arrives.
        getBinding().textView.setText(R.string.contacts_loading);
        // setup empty list placeholder
        EmptyListHintCallback emptyListHintCallback = new EmptyListHintCallback();
        RecyclerView.Adapter baseAdapter = this.adapter;
        if (baseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        EmptyListObserver emptyListObserver = new EmptyListObserver(emptyListHintCallback);
        // The callback handed to EmptyListObserver re-evaluates the empty-list hint from the
        // adapter's state.
        baseAdapter.registerAdapterDataObserver(emptyListObserver);

        ContactsViewModel contactsViewModel = viewModel;
        if (contactsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Observation is tied to the view lifecycle, so updates stop when the view is destroyed
        // and a new observer starts with the next onViewCreated.
        CoroutineLiveDataKt.liveData(new GetContactGroupsBlock(
                contactsViewModel)).observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Resource resource = (Resource) value;
                if (resource != null) {
                    // ordinal 0: loaded, 1: failed, 2: loading
                    switch (resource.status.ordinal()) {
                        // The loading state shows both the spinner and the text, replacing any
                        // earlier failure or no-contacts message.
                        case 2:
                            getBinding().progressBar.setVisibility(View.VISIBLE);
                            getBinding().textView.setVisibility(View.VISIBLE);
                            getBinding().textView.setText(getString(R.string.contacts_loading));
                            break;
                        case 0:
                            List<ContactGroup> groups = (List<ContactGroup>) resource.data;
                            // A loaded Resource without data changes nothing on screen.
                            if (groups != null) {
                                ContactsAdapter contactsAdapter = ContactsFragment.this.adapter;
                                // The old snapshot is copied before clearing, because items is
                                // refilled in place and DiffUtil needs the previous contents to
                                // compute moves, inserts and removals.
                                ArrayList<Object> oldItems = new ArrayList<>(contactsAdapter.items);
                                contactsAdapter.items.clear();
                                // keep only complete groups, the "Vorgesetzter" group first
                                List<ContactGroup> completeGroups = new ArrayList<>();
                                for (ContactGroup group : groups) {
                                    // Groups missing a name or a person list are dropped. For
                                    // input groups Abteilung, Vorgesetzter and one without
                                    // persons, the result is Vorgesetzter followed by Abteilung.
                                    if (group.getName() != null && group.getPersons() != null) {
                                        completeGroups.add(group);
                                    }
                                }
                                for (Object sortedGroup : CollectionsKt.sortedWith(completeGroups, new BossFirstComparator<>())) {
                                    ContactGroup group = (ContactGroup) sortedGroup;
                                    String name = group.getName();
                                    ContactsAdapter.GroupHeader header;
                                    // The two known names get localized string resources, while
                                    // any other group shows its raw name.
                                    if ("Vorgesetzter".equals(name)) {
                                        header = new ContactsAdapter.GroupHeader(null,
                                                Integer.valueOf(R.string.contacts_group_boss));
                                    } else if ("Abteilung".equals(name)) {
                                        header = new ContactsAdapter.GroupHeader(null,
                                                Integer.valueOf(R.string.contacts_group_department));
                                    } else {
                                        header = new ContactsAdapter.GroupHeader(group.getName(), null);
                                    }
                                    contactsAdapter.items.add(header);
                                    List<Person> persons = group.getPersons();
                                    Intrinsics.checkNotNullExpressionValue(persons, "it.persons");
                                    contactsAdapter.items.addAll(persons);
                                }
                                // Dispatching the diff through AdapterListUpdateCallback sends
                                // fine-grained notifications, so rows whose items are unchanged
                                // keep their views.
                                DiffUtil.calculateDiff(new ContactsDiffCallback(oldItems, contactsAdapter.items))
                                        .dispatchUpdatesTo(new AdapterListUpdateCallback(contactsAdapter));
                                // animate the items once when the contacts are opened for the first time
                                if (!de.zenlevo.bkc.util.Helpers.getPreferences().contains("PREF_FIRST_TIME_CONTACT_OPENEND")) {
                                    // The check above tests only whether the key is present, so
                                    // storing false still marks the first run as done.
                                    de.zenlevo.bkc.util.Helpers.putBooleanPref("PREF_FIRST_TIME_CONTACT_OPENEND", false);
                                    contactsAdapter.animateOnBind = true;
                                    // A full rebind follows the diff so that every visible row
                                    // binds again with animateOnBind set. After 500 milliseconds,
                                    // ResetFlagRunnable clears the flag so later binds do not
                                    // animate.
                                    contactsAdapter.notifyDataSetChanged();
                                    new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(contactsAdapter), 500L);
                                }

                                // Emptiness is judged on the complete groups, after incomplete
                                // ones are dropped. If every group is incomplete, the list stays
                                // empty and the "no contacts" text shows.
                                if (!completeGroups.isEmpty()) {
                                    getBinding().progressBar.setVisibility(View.GONE);
                                    getBinding().textView.setVisibility(View.GONE);
                                } else {
                                    getBinding().textView.setVisibility(View.VISIBLE);
                                    getBinding().progressBar.setVisibility(View.GONE);
                                    getBinding().textView.setText(getString(R.string.contacts_loading_no_contacts));
                                }
                            }
                            break;
                        case 1:
                            // A failed reload leaves an already filled list untouched. Only an
                            // empty list switches to the failure text, and the text view keeps its
                            // current visibility.
                            if (!de.zenlevo.bkc.util.Helpers.isEmpty(ContactsFragment.this.adapter))
                                return;
                            getBinding().progressBar.setVisibility(View.GONE);
                            getBinding().textView.setText(getString(R.string.contacts_loading_failed));
                            break;
                    }
                }
            }
        });

        // The search icon is looked up on the root view, and its clicks pass through
        // DebouncedClickListener to SearchClickCallback.
        ImageView imageView = (ImageView) view.findViewById(R.id.contact_search_icon);
        Intrinsics.checkNotNullExpressionValue(imageView, "view.contact_search_icon");
        imageView.setOnClickListener(new DebouncedClickListener(new SearchClickCallback()));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds the single property description for the binding delegate, which getBinding uses as the
     * reference for the binding property.
     */
    public static final KProperty[] propertyDelegates =
            new KProperty[]{new PropertyReference1Impl(ContactsFragment.class, "binding",
                    "getBinding()Lde/zenlevo/bkc/databinding/FragmentContactsBinding;",
                    0)};

    /**
     * Run through EmptyListObserver; passes the hint layout and whether the adapter is empty to
     * Helpers.showIf.
     */
    private final class EmptyListHintCallback extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            LinearLayout linearLayout = getBinding().linearLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.emptyListHint");
            de.zenlevo.bkc.util.Helpers.showIf(linearLayout, de.zenlevo.bkc.util.Helpers.isEmpty(adapter), 0, 2);
            return Unit.INSTANCE;
        }

        public EmptyListHintCallback() {
            super(0);
        }
    }

    /**
     * Starts ContactSearchActivity on click, and does nothing if the fragment no longer has a
     * context.
     */
    private final class SearchClickCallback extends Lambda implements Function1 {
        SearchClickCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object view) {
            ContactsFragment contactsFragment = ContactsFragment.this;
            Context context = contactsFragment.getContext();
            if (context != null)
            contactsFragment.startActivity(new Intent(context, ContactSearchActivity.class));
            return Unit.INSTANCE;
        }
    }
}
