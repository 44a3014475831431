/*
 * Holds one tip, with a numeric category and teaser, text and title strings, read by Gson from
 * capitalized JSON keys and storable in Realm. Each realmGet$/realmSet$ method reads or writes its
 * field directly, which is how Realm's proxy interface reaches the values.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Tip extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_dashboard_TipRealmProxyInterface {

    /**
     * Boxed, so a response without Category leaves null here instead of 0, and callers that unbox
     * it must check for null first.
     */
    @SerializedName("Category")
    @Expose
    public Integer category;

    @SerializedName("Teaser")
    @Expose
    public String teaser;

    @SerializedName("Text")
    @Expose
    public String text;

    @SerializedName("Title")
    @Expose
    public String title;

    /**
     * The context injection runs only when the instance is Realm's managed proxy subclass, not for
     * a plain new Tip.
     */
    public Tip() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    @Override
    public Integer realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$teaser() {
        return teaser;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$title() {
        return title;
    }


    @Override
    public void realmSet$category(Integer category) {
        this.category = category;
    }

    @Override
    public void realmSet$teaser(String teaser) {
        this.teaser = teaser;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }


    /**
     * The output comes from reflecting over the fields, so added fields show up without edits
     * here.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
