/*
 * Lists the titles of App's items and opens ActivityItem for a tapped row, passing the choice
 * through App rather than the intent. On back it shows DialogRate once if the server config asks
 * for a rating; otherwise it leaves as usual.
 */
package minecraft.findthebutton.month.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.appodeal.ads.Appodeal;

import java.util.ArrayList;
import java.util.List;

public class ActivityMain extends Activity
        implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Titles are added in data order, so a row position equals the index that ActivityItem
        // reads back.
        List<String> titles = new ArrayList<>();
        for (ModelDatum datum : App.getData(this).getData()) {
            titles.add(datum.getTitle());
        }
        ListView lv = findViewById(R.id.lv);
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        lv.setOnItemClickListener(this);

        Appodeal.show(this, Appodeal.BANNER_VIEW);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        App.setThisIndex(this, position);
        startActivity(new Intent(this, ActivityItem.class));
    }

    @Override
    public void onBackPressed() {
        ModelConfig config = App.getData(this).getConfig();
        // config is null after a failed load, so back then finishes without a prompt.
        if (config != null && config.isRateUs() && !DialogRate.getShow(this)) {
            new DialogRate().show(getFragmentManager(), "DialogRate");
        } else {
            super.onBackPressed();
        }
    }

}
