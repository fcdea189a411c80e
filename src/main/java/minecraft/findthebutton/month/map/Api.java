/*
 * Retrofit interface for the single GET of data, resolved against the base URL.
 */
package minecraft.findthebutton.month.map;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Api {

    @GET("data")
    Call<ModelData> getData();

}
