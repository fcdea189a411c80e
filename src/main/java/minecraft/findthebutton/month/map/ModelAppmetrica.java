/*
 * Gson model of the appmetrica object, holding only its key string.
 */
package minecraft.findthebutton.month.map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelAppmetrica {

    @SerializedName("key")
    @Expose
    private String key;

    public String getKey() {
        return key;
    }

}
