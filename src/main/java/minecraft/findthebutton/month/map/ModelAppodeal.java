/*
 * Gson model of the appodeal config section. App.initAds reads key, init_types and
 * disabled_networks from it to configure and start the ad SDK.
 */
package minecraft.findthebutton.month.map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelAppodeal {

    @SerializedName("key")
    @Expose
    private String key;
    /**
     * Unboxed when passed to Appodeal.initialize, so a missing init_types throws there, and the
     * caught exception stops ad setup.
     */
    @SerializedName("init_types")
    @Expose
    private Integer initTypes;
    /**
     * Each entry is passed to Appodeal.disableNetwork; the list is null when the JSON has no such
     * key.
     */
    @SerializedName("disabled_networks")
    @Expose
    private List<String> disabledNetworks = null;
    @SerializedName("placements")
    @Expose
    private List<ModelPlacement> placements = null;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getInitTypes() {
        return initTypes;
    }

    public void setInitTypes(Integer initTypes) {
        this.initTypes = initTypes;
    }

    public List<String> getDisabledNetworks() {
        return disabledNetworks;
    }

    public void setDisabledNetworks(List<String> disabledNetworks) {
        this.disabledNetworks = disabledNetworks;
    }

    public List<ModelPlacement> getPlacements() {
        return placements;
    }

    public void setPlacements(List<ModelPlacement> placements) {
        this.placements = placements;
    }

}
