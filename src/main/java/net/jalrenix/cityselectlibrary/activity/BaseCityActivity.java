package net.jalrenix.cityselectlibrary.activity;

import android.app.Activity;

/**
 * Base of the city pickers. The city list adapter reports a picked city through
 * {@link #selectCity(String)} and shows {@link #getLocationCity()} as the located city.
 */
public abstract class BaseCityActivity extends Activity {

    /** a city was picked (name without the trailing 市) */
    public abstract void selectCity(String cityName);

    /** the city the user is located in, as passed by the starting screen */
    public abstract String getLocationCity();
}
