/*
 * Gson model of the config object inside ModelData. It groups the AppMetrica and ad SDK sections,
 * the featured app, loading and progress settings, more-apps data and the rate-us switch. JSON
 * keys that are missing leave the object fields null; App and DialogRate cope with that by
 * catching exceptions around their reads.
 */
package minecraft.findthebutton.month.map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelConfig {

    @SerializedName("appmetrica")
    @Expose
    private ModelAppmetrica appmetrica;
    @SerializedName("appodeal")
    @Expose
    private ModelAppodeal appodeal;
    @SerializedName("featured_application")
    @Expose
    private FeaturedApplication featuredApplication;

    /**
     * Declared as Integer, so a missing loading_duration stays null, and any caller that unboxes
     * it must check first.
     */
    @SerializedName("loading_duration")
    @Expose
    private Integer loadingDuration;

    @SerializedName("progresses")
    @Expose
    private List<ModelProgress> progresses = null;

    @SerializedName("more_apps")
    @Expose
    private ModelMoreApps moreApps;

    /**
     * Declared as a primitive, so it is false when rate_us is absent from the JSON; it has only a
     * getter and is filled by Gson alone.
     */
    @SerializedName("rate_us")
    @Expose
    private boolean rateUs;

    public ModelAppmetrica getAppmetrica() {
        return appmetrica;
    }

    public void setAppmetrica(ModelAppmetrica appmetrica) {
        this.appmetrica = appmetrica;
    }

    public ModelAppodeal getAppodeal() {
        return appodeal;
    }

    public void setAppodeal(ModelAppodeal appodeal) {
        this.appodeal = appodeal;
    }

    public FeaturedApplication getFeaturedApplication() {
        return featuredApplication;
    }

    public void setFeaturedApplication(FeaturedApplication featuredApplication) {
        this.featuredApplication = featuredApplication;
    }

    public ModelMoreApps getMoreApps() {
        return moreApps;
    }

    public void setMoreApps(ModelMoreApps moreApps) {
        this.moreApps = moreApps;
    }

    public Integer getLoadingDuration() {
        return loadingDuration;
    }

    public void setLoadingDuration(Integer loadingDuration) {
        this.loadingDuration = loadingDuration;
    }

    public List<ModelProgress> getProgresses() {
        return progresses;
    }

    public void setProgresses(List<ModelProgress> progresses) {
        this.progresses = progresses;
    }

    public boolean isRateUs() {
        return rateUs;
    }
}
