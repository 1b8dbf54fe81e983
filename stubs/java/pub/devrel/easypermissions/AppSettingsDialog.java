// Working replacement of EasyPermissions' AppSettingsDialog (pub.devrel:easypermissions, not served): a
// dialog whose positive button opens this app's system settings page for a result. Only the members the
// app calls.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    private final AlertDialog.Builder dialog;

    private AppSettingsDialog(AlertDialog.Builder dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private String title, rationale, positive, negative;
        /**
         * Stays 0 unless setRequestCode is called, where the library falls back to its own default
         * request code.
         */
        private int requestCode;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String text) {
            this.positive = text;
            return this;
        }

        public Builder setNegativeButton(String text) {
            this.negative = text;
            return this;
        }

        /** The settings page returns to onActivityResult with this code. */
        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            // A title, message or button text that was never set stays null here, so such a button
            // does not show; the library fills in default texts instead.
            return new AppSettingsDialog(new AlertDialog.Builder(activity).setTitle(title).setMessage(rationale)
                    .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null)), requestCode);
                        }
                    })
                    .setNegativeButton(negative, null));
        }
    }
}
