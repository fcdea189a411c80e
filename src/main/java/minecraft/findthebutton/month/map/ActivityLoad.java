/*
 * Gets the item list and config from the server, stores them in App and hands over to
 * ActivityMain. While consent is still due it shows DialogGdpr and loads nothing; otherwise it
 * loads at once. A failed or empty answer falls back to ModelData's built-in list with no config.
 * That fallback is passed on without the ad and analytics start-up that a real answer triggers.
 */
package minecraft.findthebutton.month.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityLoad extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DialogGdpr.isShow(this)) {
            new DialogGdpr().show(getFragmentManager(), "DialogGdpr");
        } else {
            startLoad();
        }
    }

    public void startLoad() {
        App.getApi().getData().enqueue(new Callback<ModelData>() {
            @Override
            public void onResponse(Call<ModelData> call, Response<ModelData> response) {
                ModelData data = response.body();
                // Retrofit gives a null body for non-2xx codes such as 500, so those take the same
                // fallback as a network error.
                if (data == null) {
                    onFailure(call, null);
                } else {
                    // An answer without a data list keeps its config and gets the built-in items,
                    // e.g. 11 of them with rate_us still set in AppTest.
                    onLoad(data.getData() == null ? data.setData(ModelData.getDefaultData()) : data, true);
                }
            }

            @Override
            public void onFailure(Call<ModelData> call, Throwable t) {
                onLoad(new ModelData().setData(ModelData.getDefaultData()), false);
            }
        });
    }

    // Retrofit calls back on the main thread only on a device: keep the UI work there everywhere.
    private void onLoad(final ModelData data, final boolean answered) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (answered) {
                    App.setData(ActivityLoad.this, data);
                } else {
                    App.setDataWithoutInit(ActivityLoad.this, data);
                }
                startActivity(new Intent(ActivityLoad.this, ActivityMain.class));
                finish();
            }
        });
    }

}
