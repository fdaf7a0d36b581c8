package net.jalrenix.cityselectlibrary.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * City picker of the ride-sharing and address screens. It is the same picker as
 * {@link SelectCityActivityTimeCar}: the picked city comes back under result code 1001 in the
 * "selected_city" extra.
 */
public class SelectCityActivity extends SelectCityActivityTimeCar {

    /**
     * Opens the picker for a result.
     *
     * @param activity     the screen waiting for the city
     * @param locationCity the city shown as the located one (for example "深圳市")
     * @param requestCode  request code handed back in onActivityResult
     */
    public static void startForResult(Activity activity, String locationCity, int requestCode) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        intent.putExtra("location_city", locationCity);
        activity.startActivityForResult(intent, requestCode);
    }
}
