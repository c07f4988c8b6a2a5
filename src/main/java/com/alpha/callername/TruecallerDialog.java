/*
 * Caller card dialog shown over ActivityPhonestate. It displays the number and contact name in a
 * custom font, offers call, message, map and close actions, and fills a banner slot with a native
 * ad. initView runs from onCreate, so the constructor must store the number and name first. The
 * dismiss override also finishes the host activity through its static reference, and the close
 * button then ends the process. NativeAdd tries Facebook first and falls back to a StartApp native
 * ad on error.
 */
package com.alpha.callername;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alpha.callername.CommonPlace.KeyStoreA;
import com.alpha.callername.MobileNumberLocation.MapActivity;
import com.alpha.callername.searchuser.SearchDBAdapters;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.appevents.AppEventsLogger;
import com.github.florent37.viewanimator.ViewAnimator;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class TruecallerDialog extends Dialog  {
    ImageView cancel,ic_call,ic_message,ic_locator,Route;
    TextView number,names;
    View mDialogView;
    Context mContext;
    private Typeface type;
    String mnumber,mnames;
    FrameLayout banner;
    /**
     * Static so the static NativeAdd callback can hide the promo row; they point at the views of
     * the dialog whose initView ran last.
     */
    static LinearLayout LLOurApp;
    static TextView txt_ourad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    /**
     * Delegates to the themed constructor, then loads the KacstDigital font from assets and keeps
     * the number and name for initView.
     */
    public TruecallerDialog(Context context,String number,String name) {
        this(context,0);
        this.mContext = context;
        type = Typeface.createFromAsset(mContext.getAssets(),
                "KacstDigital.ttf");
        mnumber=number;
        mnames=name;
        
    }

    /**
     * Applies the R.style.color_dialog theme and keeps the context.
     */
    public TruecallerDialog(Context context,int a) {
        super(context, R.style.color_dialog);
        this.mContext = context;
    }


    /**
     * Sets the window width to 97% of the screen width, truncated: a 1080-pixel-wide screen gives
     * (int)1047.6 = 1047. The height stays as the existing layout params had it.
     */
    private void resizeDialog()
    {
        Point displayMetrics;
        int width;
        WindowManager.LayoutParams layoutParams;
        displayMetrics= DisplayUtil.getScreenSize(getContext());
        layoutParams=getWindow().getAttributes();
        width=(int)(displayMetrics.x * 0.97);
        layoutParams.width=width;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Inflates layoutdialog and sizes the window once the content is set, then binds the text, the
     * ad slot and the five action buttons.
     */
    private void initView()
    {
        View view=View.inflate(getContext(), R.layout.layoutdialog,null);
        setContentView(view);
        resizeDialog();

        // Stored statically before NativeAdd is called, so its load callback can reach them.
        LLOurApp = view.findViewById(R.id.LLOurApp);
        txt_ourad = view.findViewById(R.id.txt_ourad);

        txt_ourad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the store listing for this app's own package id.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));

            }
        });

        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        number=view.findViewById(R.id.number);
        number.setTypeface(type);
        // Text comes from the constructor's values; a null number or name leaves the view empty.
        number.setText(mnumber);
        names=view.findViewById(R.id.names);
        names.setTypeface(type);
        names.setText(mnames);

        //Native Ads
        banner =  view.findViewById(R.id.banner);
        // Filled asynchronously; the slot stays empty until an ad callback adds a view.
        NativeAdd(getContext(),banner);


        
        cancel=view.findViewById(R.id.cancel);
        // Close button: dismiss already finishes the host activity. The steps after it repeat
        // that, and then System.exit(0) stops the whole process.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TruecallerDialog.this.dismiss();
                // finishAffinity exists only from API 16 (Jelly Bean), hence the version guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ActivityPhonestate.activity.finishAffinity();
                }
                try {
                    ActivityPhonestate.activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.exit(0);
            }
        });
        ic_call=view.findViewById(R.id.ic_call);
        ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mnumber));
                // Without CALL_PHONE granted, the tap silently does nothing. ACTION_CALL places
                // the call directly instead of opening the dialer.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                    return;
                getContext().startActivity(i);
            }
        });
        ic_message=view.findViewById(R.id.ic_message);
        ic_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the default messaging app's main screen; the caller's number is not passed
                // to it.
                Intent composeIntent = new Intent(Intent.ACTION_MAIN);
                composeIntent.addCategory(Intent.CATEGORY_APP_MESSAGING);
                getContext().startActivity(composeIntent);

            }
        });
        ic_locator=view.findViewById(R.id.ic_locator);
        // The locator and route icons both lead to the same map screen.
        ic_locator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCircleOnMap();
            }
        });
        Route=view.findViewById(R.id.Route);
        Route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCircleOnMap();
            }
        });


    }


    /**
     * Opens MapActivity on the caller's circle; with no circle found, MapActivity uses its
     * fallback point.
     */
    private void showCircleOnMap() {
        String region = "Noregion";
        // Looks up the number in the app's search database, and takes column 4 of the first row as
        // the region.
        Cursor c = new SearchDBAdapters(getContext()).get_number_details(mnumber);
        if (c.moveToFirst()) {
            region = c.getString(4);
        }
        c.close();
        getContext().startActivity(new Intent(getContext(), MapActivity.class).putExtra("region", region));
    }

/**
 * Loads one Facebook native ad into BannerContainer. On error it requests one StartApp native ad
 * instead, and any exception during setup is only logged.
 */
public static void NativeAdd(Context context, final FrameLayout BannerContainer) {
    try {
        final NativeAd nativeAd = new NativeAd(context, KeyStoreA.BG_Native_KEY);
        // Facebook SDK init and test-device registration happen on each call, before the request
        // at the end.
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        AppEventsLogger.activateApp(context);
        AdSettings.addTestDevice(KeyStoreA.TestDeviceFB);
        // set the ad listener for receiving notification
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
                AdEventListener adEventListener = new AdEventListener() {
                    @Override
                    public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

                        final ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();    // get NativeAds list
                        final NativeAdDetails ad1;
                        // An empty result leaves the container untouched.
                        if (ads.size() > 0)
                            ad1 = ads.get(0);
                        else
                            ad1 = null;
                        if (ad1 == null) {
                            return;
                        }

                        View mNativeAdview = LayoutInflater.from(context).inflate(R.layout.sp_native_ad_layout, null);

                        ImageView imgApp = mNativeAdview.findViewById(R.id.imgApp);
                        TextView txtFreeApp = mNativeAdview.findViewById(R.id.txtFreeApp);
                        TextView txtDesc = mNativeAdview.findViewById(R.id.txtDesc);
                        RatingBar ratingBar = mNativeAdview.findViewById(R.id.ratingBar);

                        imgApp.setImageBitmap(ad1.getImageBitmap());
                        txtFreeApp.setText(ad1.getTitle());
                        txtDesc.setText(ad1.getDescription());

                        ratingBar.setRating(ad1.getRating());

                        // Clears whatever the slot held before adding the StartApp card, so only
                        // one card shows.
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(mNativeAdview);

                        // Registers the container for the ad's click handling, then rolls it in
                        // over 500 ms.
                        ad1.registerViewForInteraction(BannerContainer);
                        new ViewAnimator().addAnimationBuilder(BannerContainer)
                                .duration(500)
                                .rollIn()
                                .start();
                    }

                    @Override
                    public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

                    }
                };

                startAppNativeAd.loadAd(new NativeAdPreferences()
                                .setAdsNumber(1)                // load 1 native ad
                                .setAutoBitmapDownload(true)    // retrieve bitmaps automatically
                                .setPrimaryImageSize(2),
                        adEventListener);
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Hides the in-house promo row of the latest dialog, since a Facebook ad is taking
                // the slot.
                LLOurApp.setVisibility(View.GONE);

                // Rendered with Facebook's HEIGHT_300 template and appended without clearing the
                // container.
                View mNativeAdview = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                Log.e("Native Ad", "Loaded");
                BannerContainer.addView(mNativeAdview);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        // Request an ad
        nativeAd.loadAd();

    } catch (Exception es) {
        es.printStackTrace();
    }
}
    /**
     * Every dismiss also tears down the host activity and its affinity group through the static
     * ActivityPhonestate.activity, so closing the card ends that screen too.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityPhonestate.activity.finishAffinity();
        }
        // finish is wrapped so that an exception there is logged rather than propagated.
        try {
            ActivityPhonestate.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
