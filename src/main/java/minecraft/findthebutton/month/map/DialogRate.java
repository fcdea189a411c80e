/*
 * Rating dialog that reports its display and the chosen rating to AppMetrica. A rating above 3
 * sends the user to the app's store page; any lower rating shows the dialog_rate_result message as
 * a toast. Pressing the button sets SHOW to true in the shared preferences, and getShow lets
 * callers check that flag, which defaults to false. The dialog stays cancelable, so closing it
 * without the button leaves the flag unset.
 */
package minecraft.findthebutton.month.map;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.yandex.metrica.YandexMetrica;

public class DialogRate extends DialogFragment
        implements View.OnClickListener {

    public static final String SHOW = "SHOW";
    private TextView btn;
    private RatingBar rb;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate, container);

        rb = view.findViewById(R.id.rb);
        btn = view.findViewById(R.id.btn);
        btn.setOnClickListener(this);

        Dialog dialog = getDialog();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Sent every time the view is created, so a recreated dialog reports its display again.
        sendMetrica("DialogRate");
        return view;
    }

    @Override
    public void onClick(View view) {
        // The flag is saved before the rating is looked at, so any rating, low or high, counts as
        // answered.
        setShow();
        // The cast truncates: a 3.5-star rating becomes 3 and takes the toast branch, and only 4
        // or more opens the store.
        int rating = (int) rb.getRating();
        sendMetrica("DialogRate:Rate=" + rating);
        if (rating > 3) {
            String packageName = getActivity().getPackageName();
            try {
                // The market: URI opens a store app; if no activity handles it,
                // ActivityNotFoundException falls back to the web page for the same package.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.dialog_rate_result), Toast.LENGTH_LONG).show();
        }
        dismiss();
    }

    private void sendMetrica(String event) {
        try {
            // If nothing is cached yet, getData may load the data and start the SDKs. A missing or
            // empty key skips reporting, and any exception along the chain is swallowed.
            String key = App.getData(getActivity()).getConfig().getAppmetrica().getKey();
            if (key != null && !key.equals("")) {
                YandexMetrica.reportEvent(event);
            }
        } catch (Exception e) {

        }
    }

    private void setShow() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SHOW, true);
        editor.commit();
    }

    public static boolean getShow(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SHOW, false);
    }

}
