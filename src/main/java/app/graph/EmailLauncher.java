package app.graph;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class EmailLauncher {
   public static final EmailLauncher INSTANCE = new EmailLauncher();

   /**
    * Opens a compose screen for emailAddress; a null subject or body is simply left out of both
    * URLs. Subject and body are appended URI-encoded.
    */
   public final void openEmail(Context context, String emailAddress, String subject, String body) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
      subject = subject != null ? Uri.encode(subject) : null;
      body = body != null ? Uri.encode(body) : null;
      // The recipient always opens this query, so the optional parts that follow are joined with
      // "&".
      String outlookUrl = "ms-outlook://emails/new?to=" + emailAddress;
      if (subject != null) {
         outlookUrl = outlookUrl + "&subject=" + subject;
      }

      if (body != null) {
         outlookUrl = outlookUrl + "&body=" + body;
      }

      // In the mailto form, only the first parameter added takes "?"; for example, subject "Hi"
      // and body "Yo" give "mailto:a@b?subject=Hi&body=Yo".
      String mailtoUrl = "mailto:" + emailAddress;
      if (subject != null && body != null) {
         mailtoUrl = mailtoUrl + "?subject=" + subject + "&body=" + body;
      } else if (subject != null) {
         mailtoUrl = mailtoUrl + "?subject=" + subject;
      } else if (body != null) {
         mailtoUrl = mailtoUrl + "?&body=" + body;
      }

      PackageManager manager = context.getPackageManager();
      Intrinsics.checkNotNullExpressionValue(manager, "context.packageManager");
      // Prefer the Outlook app when it is installed, otherwise fall back to a mailto link.
      boolean outlookInstalled;
      try {
         // Only whether this throws NameNotFoundException matters here; the return value is not
         // used.
         com.microsoft.intune.mam.client.content.pm.MAMPackageManagement.getPackageInfo(manager, "com.microsoft.office.outlook", 0);
         outlookInstalled = true;
      } catch (PackageManager.NameNotFoundException e) {
         outlookInstalled = false;
      }

      context.startActivity(outlookInstalled ? new Intent(Intent.ACTION_VIEW, Uri.parse(outlookUrl)) : new Intent(Intent.ACTION_VIEW, Uri.parse(mailtoUrl)));
   }
}
