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

import j.q.c0;
import j.q.l0;
import j.t.b.q_2;

import java.util.ArrayList;
import java.util.List;

import q.m_2;
import q.r.b.a;
import q.r.b.l_2;
import q.r.c.j_2;
import q.r.c.k_2;
import q.r.c.n_2;

/**
 * A simple {@link Fragment} subclass.
 */
public final class ContactsFragment extends Fragment {

    public final FragmentViewBindingDelegate bindingDelegate =
            com.microsoft.intune.mam.b_2.x(this, ContactsBindingFactory.instance);
    public ContactsViewModel viewModel;
    public ContactsAdapter adapter;

    public ContactsFragment() {
        // Passing the layout ID lets Fragment inflate the view itself, so onViewCreated receives
        // it already built.
        super(R.layout.fragment_contacts);
    }

    public final ListBinding getBinding() {
        return (ListBinding) bindingDelegate.a(this, propertyDelegates[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j_2.e(view, "view");
        viewModel = (ContactsViewModel) new l0(this).a(ContactsViewModel.class);
        // setup the recycler view
        Context context = view.getContext();
        j_2.d(context, "view.context");
        ContactActionContext contactActionContext = new ContactActionContext(context);
        // A fresh adapter is made for each created view, so items from an earlier view are not
        // carried over.
        adapter = new ContactsAdapter(contactActionContext);
        RecyclerView list = getBinding().recyclerView;
        j_2.d(list, "binding.list");
        list.setAdapter(adapter);

        getBinding().textView.setText(R.string.contacts_loading);
        // setup empty list placeholder
        EmptyListHintCallback emptyListHintCallback = new EmptyListHintCallback();
        RecyclerView.g adapter = this.adapter;
        if (adapter == null) {
            j_2.j("adapter");
            throw null;
        }
        EmptyListObserver emptyListObserver = new EmptyListObserver(emptyListHintCallback);
        // Registered before the data is observed, so the hint callback is attached before the
        // first result arrives.
        adapter.d.registerObserver(emptyListObserver);

        ContactsViewModel contactsViewModel = viewModel;
        if (contactsViewModel == null) {
            j_2.j("viewModel");
            throw null;
        }
        j.i.b.e.z(null, 0L, new ContactGroupsCollector(contactsViewModel,
                null), 3).d(getViewLifecycleOwner(), new c0() {
            @Override
            public void a(Object o) {
                // Null resources are ignored, as are ordinals other than 0, 1 and 2.
                Resource resource = (Resource) o;
                if (resource != null) {
                    // ordinal 0: loaded, 1: failed, 2: loading
                    switch (resource.status.ordinal()) {
                        case 2:
                            getBinding().progressBar.setVisibility(View.VISIBLE);
                            getBinding().textView.setVisibility(View.VISIBLE);
                            getBinding().textView.setText(getString(R.string.contacts_loading));
                            break;
                        case 0:
                            List<ContactGroup> groups = (List<ContactGroup>) resource.data;
                            if (groups != null) {
                                ContactsAdapter contactsAdapter = ContactsFragment.this.adapter;
                                // The copy is required because the live list is cleared next.
                                // Diffing it against itself would report no change.
                                ArrayList<Object> oldItems = new ArrayList<>(contactsAdapter.items);
                                contactsAdapter.items.clear();
                                // keep only complete groups, the "Vorgesetzter" group first
                                List<ContactGroup> completeGroups = new ArrayList<>();
                                for (ContactGroup group : groups) {
                                    // Dropping groups without persons keeps the later addAll from
                                    // receiving null.
                                    if (group.getName() != null && group.getPersons() != null) {
                                        completeGroups.add(group);
                                    }
                                }
                                for (Object sortedGroup : q.o.e.q(completeGroups, new BossFirstComparator<>())) {
                                    ContactGroup group = (ContactGroup) sortedGroup;
                                    String name = group.getName();
                                    ContactsAdapter.GroupHeader header;
                                    // Only the two fixed group names get translated headings; any
                                    // other group shows its own name.
                                    if ("Vorgesetzter".equals(name)) {
                                        header = new ContactsAdapter.GroupHeader(null,
                                                Integer.valueOf(R.string.contacts_group_boss), 1);
                                    } else if ("Abteilung".equals(name)) {
                                        header = new ContactsAdapter.GroupHeader(null,
                                                Integer.valueOf(R.string.contacts_group_department), 1);
                                    } else {
                                        header = new ContactsAdapter.GroupHeader(group.getName(), null, 2);
                                    }
                                    contactsAdapter.items.add(header);
                                    List<Person> persons = group.getPersons();
                                    j_2.d(persons, "it.persons");
                                    contactsAdapter.items.addAll(persons);
                                }
                                q_2.a(new ContactsDiffCallback(oldItems, contactsAdapter.items))
                                        .a(new j.t.b.b_2(contactsAdapter));
                                // animate the items once when the contacts are opened for the first time
                                if (!com.microsoft.intune.mam.b_2.i().contains("PREF_FIRST_TIME_CONTACT_OPENEND")) {
                                    com.microsoft.intune.mam.b_2.o("PREF_FIRST_TIME_CONTACT_OPENEND", false);
                                    contactsAdapter.animateOnBind = true;
                                    contactsAdapter.f();
                                    // ResetFlagRunnable clears animateOnBind after 500 ms, so only
                                    // binds within that window see it set.
                                    new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(contactsAdapter), 500L);
                                }

                                // Emptiness is judged on the received groups, before incomplete
                                // ones are dropped. If every group is incomplete, the list stays
                                // empty and the "no contacts" text stays hidden.
                                if (!groups.isEmpty()) {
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
                            // On failure the text keeps its current visibility. Only the spinner
                            // is hidden and the message replaced.
                            if (!com.microsoft.intune.mam.b_2.l(ContactsFragment.this.adapter))
                                return;
                            getBinding().progressBar.setVisibility(View.GONE);
                            getBinding().textView.setText(getString(R.string.contacts_loading_failed));
                            break;
                    }
                }
            }
        });

        // The search icon is looked up on the view directly, and its clicks pass through
        // DebouncedClickListener.
        ImageView imageView = (ImageView) view.findViewById(R.id.contact_search_icon);
        j_2.d(imageView, "view.contact_search_icon");
        imageView.setOnClickListener(new DebouncedClickListener(new SearchClickCallback()));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * getBinding reads index 0 of this array.
     */
    public static final q.u.f[] propertyDelegates =
            new q.u.f[]{new n_2(ContactsFragment.class, "binding",
                    "getBinding()Lde/zenlevo/bkc/databinding/FragmentContactsBinding;",
                    0)};

    /**
     * Called through the EmptyListObserver registered on the adapter. It toggles the emptyListHint
     * layout from the adapter's state.
     */
    private final class EmptyListHintCallback extends k_2 implements a<m_2> {

        @Override
        public Object a() {
            LinearLayout linearLayout = getBinding().linearLayout;
            j_2.d(linearLayout, "binding.emptyListHint");
            com.microsoft.intune.mam.b_2.y(linearLayout, com.microsoft.intune.mam.b_2.l(adapter), 0, 2);
            return m_2.a;
        }

        public EmptyListHintCallback() {
            super(0);
        }
    }

    private final class SearchClickCallback extends k_2 implements l_2<View, m_2> {
        SearchClickCallback() {
            super(1);
        }

        @Override
        public Object f(Object obj) {
            ContactsFragment contactsFragment = ContactsFragment.this;
            Context context = contactsFragment.getContext();
            // getContext is null once the fragment is detached; the click then does nothing.
            if (context != null)
            contactsFragment.startActivity(new Intent(context, ContactSearchActivity.class));
            return m_2.a;
        }
    }
}
