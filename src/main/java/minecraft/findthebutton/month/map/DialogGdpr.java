/*
 * Shows a consent dialog that cannot be cancelled, with the GDPR text and a clickable "Learn
 * more." link. Pressing its button records in SharedPreferences that the dialog was seen, tells
 * the hosting ActivityLoad to start loading, and closes the dialog. isShow reads that flag and
 * returns true until the button has been pressed once.
 */
package minecraft.findthebutton.month.map;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public class DialogGdpr extends DialogFragment
        implements View.OnClickListener {

    private static final String GDPR = "gdpr";
    private TextView btnOk;
    private TextView tvGdpr;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gdpr, container);
        btnOk = view.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(this);

        tvGdpr = view.findViewById(R.id.tvGdpr);

        // The string resource must contain "Learn more." exactly. Otherwise indexOf gives -1, end
        // becomes 10, and setSpan throws because the start is negative.
        String gdprText = getString(R.string.gdpr_text, getString(R.string.app_name));
        String learnMore = "Learn more.";
        int start = gdprText.indexOf(learnMore);
        int end = start + learnMore.length();

        Spannable spannable = new SpannableString(gdprText);
        spannable.setSpan(new URLSpan("https://www.appodeal.com/privacy-policy"),start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what makes the URLSpan respond to taps; without it the link text
        // would be styled but not clickable.
        tvGdpr.setMovementMethod(LinkMovementMethod.getInstance());
        tvGdpr.setText(spannable);

        Dialog dialog = getDialog();
        // requestFeature must run before the dialog's content is set, and that has not happened
        // yet while onCreateView runs.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // With cancelling turned off, the button is the only way to close the dialog, so setShow
        // and startLoad always run before dismissal.
        setCancelable(false);
        return view;
    }

    @Override
    public void onClick(View view) {
        setShow();
        ((ActivityLoad) getActivity()).startLoad();
        dismiss();
    }

    public static boolean isShow(Activity context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(GDPR, true);
    }

    private void setShow() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GDPR, false);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // isShow sees false right away.
        editor.apply();
    }


}
