/*
 * Lists, as realmGet$ and realmSet$ pairs, the stored fields of one notification: texts, image and
 * button links, a color, two state flags, type numbers, a driver's name and id, and its time. On a
 * managed object, each setter must run inside a Realm write transaction.
 */
package io.realm;

import java.util.Date;

/**
 * The realmGet$/realmSet$ accessors of NotificationEntity, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_entities_NotificationEntityRealmProxyInterface {
    public String realmGet$headerText();
    public void realmSet$headerText(String value);
    public int realmGet$ouId();
    public void realmSet$ouId(int value);
    public String realmGet$languageDisplayName();
    public void realmSet$languageDisplayName(String value);
    public String realmGet$notificationTitle();
    public void realmSet$notificationTitle(String value);
    public String realmGet$notificationSubTitle();
    public void realmSet$notificationSubTitle(String value);
    /**
     * The time is stored twice, as a Date and as unixTimeStamp (a long). Nothing in these
     * accessors keeps the two in step, so a writer that changes one has to change the other
     * itself.
     */
    public Date realmGet$timestamp();
    public void realmSet$timestamp(Date value);
    public String realmGet$notificationIconUrl();
    public void realmSet$notificationIconUrl(String value);
    public String realmGet$bottomColor();
    public void realmSet$bottomColor(String value);
    /**
     * exposed and read are separate primitive flags, each either true or false; neither can
     * express an unknown state.
     */
    public boolean realmGet$exposed();
    public void realmSet$exposed(boolean value);
    public boolean realmGet$read();
    public void realmSet$read(boolean value);
    /**
     * notificationId is a String, unlike the int ouId.
     */
    public String realmGet$notificationId();
    public void realmSet$notificationId(String value);
    /**
     * category, type and templateType are plain ints, and this interface puts no range on them.
     */
    public int realmGet$category();
    public void realmSet$category(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public long realmGet$unixTimeStamp();
    public void realmSet$unixTimeStamp(long value);
    public int realmGet$criticalConditionImageResId();
    public void realmSet$criticalConditionImageResId(int value);
    public int realmGet$templateType();
    public void realmSet$templateType(int value);
    public String realmGet$buttonLink();
    public void realmSet$buttonLink(String value);
    public String realmGet$bodyText();
    public void realmSet$bodyText(String value);
    public String realmGet$buttonText();
    public void realmSet$buttonText(String value);
    public String realmGet$driverFullName();
    public void realmSet$driverFullName(String value);
    public String realmGet$driverUserId();
    public void realmSet$driverUserId(String value);
    public String realmGet$mainImageUrl();
    public void realmSet$mainImageUrl(String value);
    public String realmGet$backgroundImageUrl();
    public void realmSet$backgroundImageUrl(String value);
}
