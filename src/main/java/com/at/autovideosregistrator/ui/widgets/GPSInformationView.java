/*
 * Compound layout that shows speed, altitude, coordinates and a G-force value. Each constructor
 * inflates the layout, binds its views, then hides the coordinate and G-sensor containers; callers
 * show a container through its visibility setter. setSimpleLocation() converts the speed to the
 * unit stored in preferences and formats each value. Text is only written to text views whose own
 * visibility is VISIBLE.
 */
package com.at.autovideosregistrator.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.at.autovideosregistrator.AVRApp;
import com.at.autovideosregistrator.R;
import com.at.autovideosregistrator.location.AdResult;
import com.renrorex.recorder.UtilKt;
import com.renrorex.util.PrefUtils;
import com.renrorex.util.UnitType;

import java.text.DecimalFormat;

public class GPSInformationView extends RelativeLayout {

    /**
     * preciseFormat keeps at least one and at most two decimals, e.g. 12.346 gives 12.35 and 12
     * gives 12.0; speedFormat keeps exactly one, e.g. 54.26 gives 54.3.
     */
    DecimalFormat preciseFormat = new DecimalFormat("##0.0#");
    DecimalFormat speedFormat = new DecimalFormat("##0.0");
    @Bind(R.id.tv_speed) protected TextView tvSpeed;
    @Bind(R.id.txt_unit_speed) protected TextView tvUnitSpeed;
    @Bind(R.id.tv_alt_value) protected TextView tvAltitude;
    @Bind(R.id.tv_lon_value) protected TextView tvLongitude;
    @Bind(R.id.tv_lat_value) protected TextView tvLatitude;
    @Bind(R.id.tv_overload_value) protected TextView tvOverload;
    @Bind(R.id.speed_container) protected View containerSpeed;
    @Bind(R.id.coordinate_container) protected View containerCoordinate;
    @Bind(R.id.g_sensor_container) protected View containerGSensor;
    @BindString(R.string.pref_key_geo_speed_unit) String keyGeoSpeedUnit;

    public GPSInformationView(Context context) {
        super(context);
        init();
    }

    public GPSInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GPSInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GPSInformationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View inflatedView = inflate(getContext(), R.layout.layout_gps_informations_view, this);
        // Binding must run before the visibility calls below, which use the bound container
        // fields.
        ButterKnife.bind(this, inflatedView);
        setContainerCoordinateVisibility(false);
        setContainerGSensorVisibility(false);
    }

    public void setSimpleLocation(AdResult simpleLocation) {
        // The unit id comes from preferences under the bound key, falling back to
        // UnitType.DEFAULT_UNIT; the same id picks both the conversion and the unit label.
        int speedUnit = PrefUtils.getInt(AVRApp.getInstance(), keyGeoSpeedUnit, UnitType.DEFAULT_UNIT);
        double speed = UnitType.convertSpeed(simpleLocation.getSpeed(), speedUnit);
        setTextIfVisible(tvAltitude, preciseFormat.format(simpleLocation.getAltitude()));
        setTextIfVisible(tvLongitude, preciseFormat.format(simpleLocation.getLongitude()));
        setTextIfVisible(tvLatitude, preciseFormat.format(simpleLocation.getLatitude()));
        setTextIfVisible(tvSpeed, speedFormat.format(speed));
        setTextIfVisible(tvUnitSpeed, UtilKt.formatUnit(speedUnit));
    }

    public void setOverload(String overload) {
        setTextIfVisible(tvOverload, overload);
    }

    private void setTextIfVisible(TextView textView, String value) {
        // Checks only the text view's own visibility flag, not its container's, so values are
        // still written while a container is GONE.
        if (textView.getVisibility() == VISIBLE) textView.setText(value);
    }

    public void setContainerSpeedVisibility(boolean speedVisibility) {
        containerSpeed.setVisibility(speedVisibility ? VISIBLE : GONE);
    }

    public void setContainerCoordinateVisibility(boolean coordinateVisibility) {
        containerCoordinate.setVisibility(coordinateVisibility ? VISIBLE : GONE);
    }

    public void setContainerGSensorVisibility(boolean gSensorVisibility) {
        containerGSensor.setVisibility(gSensorVisibility ? VISIBLE : GONE);
    }
}
