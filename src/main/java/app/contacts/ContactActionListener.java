/*
 * Handles taps on a contact row's action buttons, with kind picking the action: 0 dials the
 * person's phone number and falls back to their email when there is none, 1 opens the email, and 2
 * opens the email with ContactTeamsAction instead of ContactEmailAction. owner must be the row's
 * PersonViewHolder, whose adapter's handler supplies the activity that starts each action, and
 * item must be the Person shown in that row.
 */
package app.contacts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.client.model.Person;
import app.contacts.ContactsAdapter.PersonViewHolder;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ContactActionListener implements View.OnClickListener {
	public final int kind;
	public final Object owner;
	public final Object item;

	public ContactActionListener(int kind, Object owner, Object item) {
		this.kind = kind;
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ContactEmailAction action = ContactEmailAction.instance;
		// The casts happen only here, so a wrong owner or item type fails with ClassCastException
		// on the click, not at construction; a kind outside 0 to 2 throws NullPointerException.
		switch (this.kind) {
			case 0:
				if (((Person) this.item).getPhone() != null) {
					ContactActionContext contactActionContext = ((PersonViewHolder) this.owner).adapter.handler;
					String phone = ((Person) this.item).getPhone();
					Intrinsics.checkNotNullExpressionValue(phone, "person.phone");
					Objects.requireNonNull(contactActionContext);
					Intrinsics.checkNotNullParameter(phone, "telephone");
					// ACTION_DIAL with a URI such as tel:5550100 opens the dialer with the number
					// filled in and leaves placing the call to the user.
					Intent intent = new Intent("android.intent.action.DIAL");
					Uri uri = Uri.parse("tel:" + phone);
					intent.setData(uri);
					contactActionContext.activity.startActivity(intent);
					return;
				}
				ContactActionContext contactActionContext2 = ((PersonViewHolder) this.owner).adapter.handler;
				String email = ((Person) this.item).getEmail();
				ContactEmailAction contactActions = action;
				de.zenlevo.bkc.util.Helpers.openLink(contactActionContext2.activity, email, contactActions);
				return;
			case 1:
				ContactActionContext contactActionContext3 = ((PersonViewHolder) this.owner).adapter.handler;
				String email2 = ((Person) this.item).getEmail();
				ContactEmailAction contactActions2 = action;
				de.zenlevo.bkc.util.Helpers.openLink(contactActionContext3.activity, email2, contactActions2);
				return;
			case 2:
				ContactActionContext contactActionContext4 = ((PersonViewHolder) this.owner).adapter.handler;
				String email3 = ((Person) this.item).getEmail();
				ContactTeamsAction contactDialogs = ContactTeamsAction.instance;
				de.zenlevo.bkc.util.Helpers.openLink(contactActionContext4.activity, email3, contactDialogs);
				return;
			default:
				throw null;
		}
	}
}
