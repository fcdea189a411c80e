/*
 * Shows the item chosen on the list screen: its title, and its description rendered from HTML. It
 * then asks the ad SDK to show the MREC view.
 */
package minecraft.findthebutton.month.map;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;

public class ActivityItem extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);

        // The index comes from App, where ActivityMain stored it; no intent extra carries it.
        ModelDatum datum = App.getData(this).getData().get(App.getThisIndex(this));
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(datum.getTitle());
        TextView tvDescription = findViewById(R.id.tvDescription);
        tvDescription.setText(Html.fromHtml(datum.getDescription()));

        Appodeal.show(this, Appodeal.MREC);
    }

}
