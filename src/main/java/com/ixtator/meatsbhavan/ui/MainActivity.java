/*
 * Hosts the store's web front end in a WebView and connects it to native permissions, payments and
 * app updates. onCreate shows the splash screen, starts a two-second timeout and an update check,
 * then reads stored flags to decide whether to call resolveBaseUrl, which requests the store
 * colour setting. initializeApp is reached either directly from ensureNotificationPermission or
 * from the permission result for request code 102; it configures the WebView, picks the first URL
 * and attaches the clients. The static geoCallback and geoOrigin hold a pending page location
 * request until the permission or activity-result handlers answer it. Razorpay results arrive
 * through the listener methods and PayU results through onActivityResult, and both report to the
 * backend through the static apiClient that initializeApp assigns.
 */
package com.ixtator.meatsbhavan.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.webkit.WebSettingsCompat;

import com.ixtator.meatsbhavan.Anim;
import com.ixtator.meatsbhavan.CustomSwipeToRefresh;
import com.ixtator.meatsbhavan.Id;
import com.ixtator.meatsbhavan.Layout;
import com.ixtator.meatsbhavan.api.ApiService;
import com.ixtator.meatsbhavan.util.Constant;
import com.ixtator.meatsbhavan.web.WebAppInterface;
import com.ixtator.meatsbhavan.web.webChromeClient.GeolocationChromeClient;
import com.google.android.gms.tasks.Task;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Implements PaymentResultWithDataListener so that Razorpay checkout reports its outcome back
 * through onPaymentSuccess and onPaymentError.
 */
public class MainActivity extends BaseActivity implements PaymentResultWithDataListener {

    private static final String TAG = "MainActivity";
    /**
     * initializeApp installs this as the complete user agent, so it replaces both the default
     * WebView string and the brand/model suffix appended just before it.
     */
    public final String userAgent = "FoodomaaAndroidWebViewUA";
    public WebView webView;
    /**
     * Permission results carrying this code go to the location branch of
     * onRequestPermissionsResult, which resumes or denies the pending page location request.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 100;


    public CustomSwipeToRefresh swipeRefresh;
    /**
     * This is static and is assigned only in initializeApp. The PayU and Razorpay result paths
     * call it, so they rely on initializeApp having already run.
     */
    public static ApiService apiClient;
    /**
     * Runs on the main looper. It holds the two-second startup timeout that initializeApp and
     * onDestroy cancel with removeCallbacksAndMessages(null).
     */
    public Handler timeoutHandler;

    public static final int REQUEST_CODE_START_PAYMENT = 69;
    /**
     * This code is shared by two flows: the update flow's activity result and the notification
     * permission request made in ensureNotificationPermission. Each flow arrives through a
     * different callback, so the two never collide.
     */
    public static final int REQUEST_CODE_START_UPDATE = 102;

    public LocationManager locationManager;
    public String intentUrl;

    /**
     * Static, so the page's pending location request outlives a single handler call. Every use
     * checks both geoCallback and geoOrigin for null before invoking, so a result with no pending
     * request is ignored.
     */
    public static GeolocationPermissions.Callback geoCallback; // Global callback
    public static String geoOrigin; // Global origin
    public ImageView splashImage;
    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    public GeolocationChromeClient chromeClient;
    public ProgressBar progressBar;

    // Add a Handler for timeout-based webview visibility
    public Handler webHandler;
    // Flag to track if we're displaying an intent URL
    public boolean fromIntentUrl = false;

    /**
     * Order matters here: the layout must be inflated before any findViewById call. The timeout
     * and update check are started before the stored flags decide whether startup continues
     * through resolveBaseUrl.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate/setup your layout first
        setContentView(Layout.activity_main);

        // Post a UI check step on the decor view
        getWindow().getDecorView().post(new UiCheckRunnable(this, 0));

        // Setup brand-specific compatibility fixes for WebView features
        try {
            // The manufacturer is lower-cased and matched with contains, so "Xiaomi" and a value
            // such as "xiaomi-global" both take the Xiaomi branch. The checks are separate ifs, so
            // a name matching several brands gets every matching flag.
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            Log.d(TAG, "Setting up compatibility for: " + manufacturer);

            if (manufacturer.contains("vivo") || manufacturer.contains("iqoo")) {
                // Vivo/iQOO specific handling (the intent is built but not started)
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                Log.d(TAG, "Applied Vivo/iQOO compatibility fixes");
            }
            if (manufacturer.contains("xiaomi") || manufacturer.contains("redmi")) {
                // Xiaomi/Redmi specific handling
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                Log.d(TAG, "Applied Xiaomi/Redmi compatibility fixes");
            }
            if (manufacturer.contains("samsung")) {
                // Samsung specific handling
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                Log.d(TAG, "Applied Samsung compatibility fixes");
            }

        } catch (Exception e) {
            // Any failure in the brand setup is only logged, so startup continues without those
            // window flags.
            Log.e(TAG, "Error setting up brand compatibility: " + e.getMessage());
        }

        // Initialise the shared preferences helper
        new io.reactivex.internal.operators.observable.b(this);

        // Set up timeout handler (2 seconds)
        timeoutHandler = new Handler(Looper.getMainLooper());
        // The timeout fires after two seconds only if initializeApp has not cancelled it by then.
        // initializeApp clears every pending callback on this handler as its first step.
        timeoutHandler.postDelayed(new TimeoutRunnable(this, 0), 2000);

        // A separate handler is used so that initializeApp can reset its own WebView timeout
        // without touching timeoutHandler.
        webHandler = new Handler(Looper.getMainLooper());

        // Log the launching intent's action
        Log.d(TAG, "Action: " + getIntent().getAction());

        // Obtain the app update manager from the cached update component
        com.google.android.gms.auth.api.signin.internal.i updateComponent;
        // The update component is created once and cached in a static field. The class lock makes
        // sure two concurrent first calls cannot both create it, and the application context is
        // preferred so the cached object does not hold this activity.
        synchronized (com.google.android.play.core.appupdate.b.class) {
            if (com.google.android.play.core.appupdate.b.updateComponent == null) {
                Context applicationContext = getApplicationContext();
                com.google.android.gms.auth.api.signin.internal.i updateModule =
                        new com.google.android.gms.auth.api.signin.internal.i(18,
                                applicationContext == null ? this : applicationContext);
                com.google.android.play.core.appupdate.b.updateComponent =
                        new com.google.android.gms.auth.api.signin.internal.i(updateModule);
            }
            updateComponent = com.google.android.play.core.appupdate.b.updateComponent;
        }
        appUpdateManager = (com.google.android.play.core.appupdate.AppUpdateManager)
                ((com.google.android.play.core.appupdate.internal.c) updateComponent.value).a();
        Task updateInfoTask = appUpdateManager.getAppUpdateInfo();
        // The listener is given the main-thread executor so it runs on the UI thread. Mode 2
        // distinguishes this startup check from the mode 1 check in onResume.
        updateInfoTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new RefreshAndUpdateListener(this, 2));

        progressBar = findViewById(Id.progress_circular);
        splashImage = findViewById(Id.screen_iv);
        
        // Show splash screen
        View splashBackground = findViewById(Id.splash_background);
        if (splashBackground != null) {
            splashBackground.setVisibility(View.VISIBLE);
        }
        if (splashImage != null) {
            splashImage.setVisibility(View.VISIBLE);
        }

        // Initialize SwipeRefreshLayout.
        swipeRefresh = findViewById(Id.swipeContainer);
        // The WebView does not exist yet, so this mode 0 listener is a placeholder. initializeApp
        // registers a mode 3 listener once the WebView has been configured.
        swipeRefresh.setOnRefreshListener(new RefreshAndUpdateListener(this, 0));

        progressBar.setVisibility(View.VISIBLE);

        String anLiver = "anLiver";

        // There are four outcomes. If "anLiveChecked" is unset, resolveBaseUrl always runs, and
        // web storage is wiped first only when the anLiver flag is also unset. If "anLiveChecked"
        // is set, resolveBaseUrl runs only when anLiver is set; otherwise a toast is shown and
        // startup goes no further.
        if (!io.reactivex.internal.operators.observable.b.b_2.getBoolean("anLiveChecked", false)) {
            if (!io.reactivex.internal.operators.observable.b.b_2.getBoolean(anLiver, false)) {
                // Clears the web storage of every origin, so the page starts with no saved local
                // data before the base URL is stored.
                WebStorage.getInstance().deleteAllData();

                io.reactivex.internal.operators.observable.b.n("anLiver");
                io.reactivex.internal.operators.observable.b.p(Constant.ANLIVER_BASE_URL, "https://app.shop.example/");

                resolveBaseUrl();
            } else {
                resolveBaseUrl();
            }

        } else {
            if (io.reactivex.internal.operators.observable.b.b_2.getBoolean(anLiver, false)) {
                resolveBaseUrl();
            } else {
                // On this path no base URL is resolved and initializeApp is never reached, so only
                // the timeout callbacks still run.
                Toast.makeText(this, "Please try to install Licensed App", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public final void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // This runs each time the activity returns to the foreground, including right after the
        // update flow. The listener again runs on the main thread, this time in mode 1.
        Task updateInfoTask = appUpdateManager.getAppUpdateInfo();
        updateInfoTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new RefreshAndUpdateListener(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "ActivityResult");


        // Cases with no match fall through to super.onActivityResult untouched.
        switch (requestCode) {
            case REQUEST_CODE_START_UPDATE:
                switch (resultCode) {
                    case RESULT_OK:
                        // If the update is successful, no action is needed to continue with the app
                        break;
                    case RESULT_CANCELED:
                        // If the user denies or cancels the update
                        Toast.makeText(this, "Kindly update the app", Toast.LENGTH_LONG).show();
                        // Declining the update closes the activity, so the app cannot be used
                        // until it is updated.
                        finish(); // Close the app
                        break;
                    case 1:
                        // If the update failed
                        Toast.makeText(this, "App download failed.", Toast.LENGTH_LONG).show();
                        break;
                }
                break;
                
            case Constant.REQUEST_FOR_GPS:
                // Handle result from location services enablement
                if (resultCode == RESULT_OK) {
                    // Location services were enabled, notify WebView that it can retry location request
                    if (geoCallback != null && geoOrigin != null) {
                        // In invoke(origin, allow, retain), passing false for retain means the
                        // decision is not remembered, so the page's next location request goes
                        // through this flow again.
                        geoCallback.invoke(geoOrigin, true, false); // Retry with allowed = true
                    }
                } else {
                    // Location services were denied/disabled, notify WebView
                    if (geoCallback != null && geoOrigin != null) {
                        geoCallback.invoke(geoOrigin, false, false); // Denied
                    }
                }
                break;
                

            case REQUEST_CODE_START_PAYMENT:
                if (data != null) {
                    // A missing "success" extra counts as failure because of the false default.
                    boolean success = data.getBooleanExtra("success", false);
                    Log.d("PayU>", Boolean.toString(success));
                    if (success) {
                        // Get the values
                        String transaction_id = data.getStringExtra("txn");
                        Log.d("PayU>", transaction_id);
                        // Send the transaction id to the backend
                        apiClient.processPayUPayment(transaction_id).enqueue(new com.google.android.gms.auth.api.signin.internal.i(9, this));

                    } else {
                        // Redirect to my-orders on payment failure
                        webView.loadUrl(Constant.BASE_URL + "my-orders");
                    }
                } else {
                    // Redirect to my-orders when data is null
                    webView.loadUrl(Constant.BASE_URL + "my-orders");
                }
                break;
        }

        // The superclass is called after local handling, so its own handlers still see every
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted request delivers an empty array, and every branch is skipped. For code
        // 102 this means initializeApp does not run on that call.
        if (grantResults.length > 0) {

            if (requestCode == REQUEST_CODE_START_UPDATE) {

                // initializeApp runs whether the notification permission was granted or denied.
                // Only the fact that a result arrived matters.
                initializeApp();


            } else if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
                // Also request Notification permission if on Android 13+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                        // The result for code 123 matches neither branch of this method, so
                        // nothing further happens when it returns.
                        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 123);
                    }
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted; check if location services are enabled
                    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    if (locationManager == null) {
                        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    }

                    // Permission alone is not enough: if both the GPS and network providers are
                    // off, the chrome client is asked to enable location services instead of
                    // answering the page.
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        // Location services are not enabled
                        chromeClient.enableLocationServices();
                    } else {
                        // Location services are enabled
                        if (geoCallback != null && geoOrigin != null) {
                            geoCallback.invoke(geoOrigin, true, false); // Retry with allowed = true
                        }
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // Permission denied; notify WebView
                    if (geoCallback != null && geoOrigin != null) {
                        // A denial is passed to the page at once, again without retaining the
                        // decision.
                        geoCallback.invoke(geoOrigin, false, false); // Denied
                    }
                }
            }
        }
    }

    /**
     * Must run on the main thread after onCreate has found progressBar and swipeRefresh. It
     * assigns apiClient and webView, which the payment and back-press paths later depend on.
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    public final void initializeApp() {
        // Cancel the timeout handler since we're executing immediately now
        if (timeoutHandler != null) {
            // Cancels the two-second startup timeout from onCreate, because initialization is now
            // running directly.
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        
        Log.d(TAG, "initCallHomePage: Starting app initialization");
        
        // Tint the progress bar with the store colour
        if (!io.reactivex.internal.operators.observable.b.j("storeColor").equals("")) {
            progressBar.setVisibility(View.VISIBLE);
            // Color.parseColor accepts forms such as "#RRGGBB" and throws on a malformed value.
            // MULTIPLY blends the stored colour with the spinner's own colours.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(io.reactivex.internal.operators.observable.b.j("storeColor")), android.graphics.PorterDuff.Mode.MULTIPLY);

        }
        
        // Reload base URL in case it was updated
        String anLiverUrl = io.reactivex.internal.operators.observable.b.j(Constant.ANLIVER_BASE_URL);
        // Unlike resolveBaseUrl, this assignment has no empty-value check, so BASE_URL always
        // takes the stored value here.
        Constant.BASE_URL = anLiverUrl;
        
        // calling getGoogleServicesConfig
        apiClient = (ApiService) com.google.android.gms.dynamite.h.getInstance().getApiService();
        com.payu.india.Model.RequestDetails configRequest = new com.payu.india.Model.RequestDetails(8, false);
        configRequest.payload = apiClient;
        configRequest.activity = this;
        // The request object carries apiClient and this activity into the callback, which handles
        // the Google services config response asynchronously.
        apiClient.getGoogleServicesConfig().enqueue(new com.google.firebase.platforminfo.GoogleServicesConfigCallback(configRequest));

        Log.d(TAG, "GENERATED_FCM_TOKEN: " + com.payu.india.Model.RequestDetails.fcmToken);

        // Tint the progress bar with the store colour
        if (!io.reactivex.internal.operators.observable.b.j("storeColor").equals("")) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(io.reactivex.internal.operators.observable.b.j("storeColor")), android.graphics.PorterDuff.Mode.MULTIPLY);

        }

        webView = findViewById(Id.webChart);
        
        // Add a null check to prevent crashes
        if (webView == null) {
            Log.e(TAG, "WebView not found in layout!");
            // Handle this error gracefully
            hideLoadingViews();
        } else {
            // Set a timeout to show webview regardless of loading state
            if (webHandler != null) {
                webHandler.removeCallbacksAndMessages(null);
                // Shows the WebView after two seconds even if its page is still loading. Any
                // earlier pending callback on webHandler is dropped first, so only one timeout is
                // ever pending.
                webHandler.postDelayed(new TimeoutRunnable(this, 1), 2000);
            }

            // Configure WebView for all modern brands first
            try {
                if (webView == null) {
                    Log.e(TAG, "WebView is null in configureWebViewForAllBrands");
                } else {
                    String brand = Build.MANUFACTURER.toLowerCase();
                    String model = Build.MODEL.toLowerCase();
                    Log.d(TAG, "Device: " + brand + " " + model);
                    WebSettings brandSettings = webView.getSettings();
                    // These base settings are applied first; the brand branches and the later
                    // settings block overwrite some of them, and the last write wins.
                    brandSettings.setJavaScriptEnabled(true);
                    brandSettings.setDomStorageEnabled(true);
                    brandSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                    brandSettings.setLoadsImagesAutomatically(true);
                    brandSettings.setBlockNetworkImage(false);
                    brandSettings.setBlockNetworkLoads(false);
                    brandSettings.setAllowFileAccess(false);
                    brandSettings.setAllowContentAccess(true);
                    brandSettings.setAllowFileAccessFromFileURLs(false);
                    brandSettings.setAllowUniversalAccessFromFileURLs(false);
                    brandSettings.setSupportZoom(true);
                    brandSettings.setBuiltInZoomControls(true);
                    brandSettings.setDisplayZoomControls(false);
                    brandSettings.setUseWideViewPort(true);
                    brandSettings.setLoadWithOverviewMode(true);
                    brandSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

                    if (brand.contains("vivo") || brand.contains("iqoo")) {
                        // For Vivo and iQOO, ALWAYS_ALLOW is overwritten two lines later by
                        // COMPATIBILITY_MODE, so compatibility mode is what stays in effect.
                        brandSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        brandSettings.setJavaScriptCanOpenWindowsAutomatically(false);
                        brandSettings.setSupportMultipleWindows(false);
                        brandSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        Log.d(TAG, "Applied Vivo/iQOO specific WebView settings");
                    } else if (brand.contains("xiaomi") || brand.contains("redmi")) {
                        brandSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        brandSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                        Log.d(TAG, "Applied Xiaomi/Redmi specific WebView settings");
                    } else if (brand.contains("oppo") || brand.contains("oneplus")) {
                        brandSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        brandSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                        Log.d(TAG, "Applied Oppo/OnePlus specific WebView settings");
                    } else if (brand.contains("samsung")) {
                        brandSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        brandSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                        Log.d(TAG, "Applied Samsung specific WebView settings");
                    }

                    // Append the device brand and model to the user agent
                    brandSettings.setUserAgentString(brandSettings.getUserAgentString() + " " + brand + "/" + model);
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    // This leaves COMPATIBILITY_MODE in effect for every brand, whatever the
                    // branch above set.
                    brandSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            } catch (Exception e) {
                Log.e(TAG, "Error configuring WebView for brand compatibility: " + e.getMessage());
                // Fallback to basic configuration if brand-specific fails
                WebSettings fallbackSettings = webView.getSettings();
                fallbackSettings.setJavaScriptEnabled(true);
                fallbackSettings.setDomStorageEnabled(true);
                fallbackSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            WebSettings settingsWebChart = webView.getSettings();
            settingsWebChart.setJavaScriptEnabled(true);
            settingsWebChart.setDomStorageEnabled(true);
            // These defaults allow pop-up windows. The later Vivo/iQOO branch turns them off again
            // for those devices.
            settingsWebChart.setSupportMultipleWindows(true);
            settingsWebChart.setJavaScriptCanOpenWindowsAutomatically(true);
            WebAppInterface webAppInterface = new WebAppInterface(this, apiClient);
            // Page scripts reach the WebAppInterface methods as window.Android. This binding is
            // available to every page the WebView loads.
            webView.addJavascriptInterface(webAppInterface, "Android");

            settingsWebChart.setUserAgentString(userAgent);
            settingsWebChart.setGeolocationEnabled(true);
            settingsWebChart.setAllowFileAccess(false);
            settingsWebChart.setAllowContentAccess(true);
            settingsWebChart.setAllowFileAccessFromFileURLs(false);
            settingsWebChart.setAllowUniversalAccessFromFileURLs(false);
            settingsWebChart.setCacheMode(WebSettings.LOAD_DEFAULT);
            settingsWebChart.setLoadsImagesAutomatically(true);
            settingsWebChart.setBlockNetworkImage(false);
            settingsWebChart.setBlockNetworkLoads(false);
            settingsWebChart.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Remote debugging through Chrome DevTools is turned on only when the installed build
            // has FLAG_DEBUGGABLE set.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            
            // Apply brand-specific WebView optimizations for all major modern brands
            String manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
            Log.d(TAG, "Configuring WebView for device: " + manufacturer);
            
            // Handle device-specific configurations
            if (manufacturer.contains("xiaomi") || manufacturer.contains("redmi")) {
                // Xiaomi/Redmi settings
                settingsWebChart.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                settingsWebChart.setJavaScriptCanOpenWindowsAutomatically(true);
                settingsWebChart.setSupportMultipleWindows(true);
            } else if (manufacturer.contains("vivo") || manufacturer.contains("iqoo")) {
                // Vivo/iQOO settings
                settingsWebChart.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                settingsWebChart.setJavaScriptCanOpenWindowsAutomatically(false);
                settingsWebChart.setSupportMultipleWindows(false);
            } else if (manufacturer.contains("samsung")) {
                // Samsung-specific settings
                settingsWebChart.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                settingsWebChart.setJavaScriptCanOpenWindowsAutomatically(true);
            } else if (manufacturer.contains("oppo") || manufacturer.contains("oneplus")) {
                // Oppo/OnePlus specific configuration
                settingsWebChart.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                settingsWebChart.setJavaScriptCanOpenWindowsAutomatically(true);
            }
            
            // Android 15-specific WebView configurations
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                settingsWebChart.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                settingsWebChart.setCacheMode(WebSettings.LOAD_DEFAULT);
                settingsWebChart.setLoadsImagesAutomatically(true);
                settingsWebChart.setBlockNetworkImage(false);
                settingsWebChart.setBlockNetworkLoads(false);
                
                // Enable safe browsing
                try {
                    androidx.webkit.internal.ApiFeature safeBrowsingFeature = androidx.webkit.internal.WebViewFeatureInternal.SAFE_BROWSING_ENABLE;
                    // A failure here is caught and logged, so safe browsing being unavailable
                    // never stops WebView setup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Direct approach for API 26+
                        settingsWebChart.setSafeBrowsingEnabled(true);
                    } else {
                        if (!safeBrowsingFeature.isSupportedByWebView()) {
                            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                        }
                        // Compatibility approach for older Android versions
                        WebSettingsBoundaryInterface webSettingsBoundaryInterface = 
                            (WebSettingsBoundaryInterface) org.chromium.support_lib_boundary.util.a
                                .castToSuppLibClass(WebSettingsBoundaryInterface.class, 
                                   ((WebkitToCompatConverterBoundaryInterface) androidx.webkit.internal.CompatConverterLazyHolder.INSTANCE.value)
                                           .convertSettings(settingsWebChart));
                        webSettingsBoundaryInterface.setSafeBrowsingEnabled(true);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "Safe browsing not supported on this device: " + e.getMessage());
                }
                
                // Disable force dark
                try {
                    androidx.webkit.internal.ApiFeature forceDarkFeature = androidx.webkit.internal.WebViewFeatureInternal.FORCE_DARK;
                    // Turning off force dark keeps the page's own colours when the system is in
                    // dark mode. A failure is only logged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Direct approach for API 29+
                        settingsWebChart.setForceDark(WebSettings.FORCE_DARK_OFF);
                    } else {
                        if (!forceDarkFeature.isSupportedByWebView()) {
                            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                        }
                        // Compatibility approach for older Android versions
                        WebSettingsBoundaryInterface webSettingsBoundaryInterface = 
                            (WebSettingsBoundaryInterface) org.chromium.support_lib_boundary.util.a
                                .castToSuppLibClass(WebSettingsBoundaryInterface.class, 
                                   ((WebkitToCompatConverterBoundaryInterface) androidx.webkit.internal.CompatConverterLazyHolder.INSTANCE.value)
                                           .convertSettings(settingsWebChart));
                        webSettingsBoundaryInterface.setForceDark(WebSettingsCompat.FORCE_DARK_OFF);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "Force dark not supported on this device: " + e.getMessage());
                }
            }

            // Retrieve data from notification intent
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("URL")) {
                // The "URL" extra, typically from a notification, is kept in the intentUrl field
                // and takes priority over the intent data below.
                intentUrl = bundle.getString("URL");
            }

            // Handle URL from intent or App Links
            String uri = null;
            if (getIntent().getData() != null) {
                Uri data = getIntent().getData();
                uri = data.toString();
            }

            // Only http or https URLs on the same host as BASE_URL are loaded. A link to another
            // host, or a non-web scheme, falls back to BASE_URL. Only the extra's URL sets
            // fromIntentUrl, which changes how back presses behave.
            if (intentUrl != null && isStoreUrl(intentUrl)) {
                // We have a URL from notification or similar
                fromIntentUrl = true;
                webView.loadUrl(intentUrl);
            } else if (uri != null && isStoreUrl(uri)) {
                webView.loadUrl(uri);
            } else {
                webView.loadUrl(Constant.BASE_URL);
            }

            // Animation for view transitions
            Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, Anim.fade_out);

            // The client receives the fade-out animation loaded just above.
            WebViewClient client = new MainWebViewClient(this, this, fadeOutAnimation);

            // Set up the WebViewClient
            webView.setWebViewClient(client);

            webView.setOnKeyListener(new WebViewKeyListener(this));

            // Create a GeolocationChromeClient instance and assign it to the global variable
            GeolocationChromeClient geolocationChromeClient = new GeolocationChromeClient();

            // Pass the components to the client.
            geolocationChromeClient.locationManager = locationManager;
            geolocationChromeClient.activity = this;
            geolocationChromeClient.webView = webView;
            geolocationChromeClient.swipeRefreshLayout = swipeRefresh;

            // Set the global variable, then set the WebChromeClient.
            chromeClient = geolocationChromeClient;
            webView.setWebChromeClient(geolocationChromeClient);
            
            // Android 15-specific optimizations
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Resize the window for the soft keyboard
                getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                
                // Use a hardware layer for the WebView
                if (webView != null) {
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                
                Log.d(TAG, "Android 15 WebView optimizations applied");
            }
            
            // Set swipe refresh callback here after webView is properly initialized
            if (swipeRefresh != null && webView != null) {
                // Registering mode 3 here takes the place of the mode 0 listener registered in
                // onCreate, now that refreshes can act on a configured WebView.
                swipeRefresh.setOnRefreshListener(new RefreshAndUpdateListener(this, 3));
                Log.d(TAG, "SwipeRefreshLayout callback updated with initialized WebView");
            }
        }

        // Run a secondary check to show webview after 2 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new UiCheckRunnable(this, 1), 2000);
    }

    /**
     * Resolves the base URL from preferences and fetches the store colour setting
     */
    public final void resolveBaseUrl() {
        // BASE_URL is replaced only when the stored entry is non-empty; an empty entry keeps the
        // current value.
        if (!io.reactivex.internal.operators.observable.b.j(Constant.ANLIVER_BASE_URL).equals("")) {
            Constant.BASE_URL = io.reactivex.internal.operators.observable.b.j(Constant.ANLIVER_BASE_URL);
        }
        ApiService apiService = (ApiService) com.google.android.gms.dynamite.h.getInstance().getApiService();
        // The store colour arrives asynchronously, and the callback gets both this activity and
        // the same ApiService instance.
        apiService.getSetting("storeColor").enqueue(new StoreColorCallback(this, apiService));
    }

    // Checks that a URL is a web page on the same host as the base URL
    private static boolean isStoreUrl(String url) {
        if (url == null || Constant.BASE_URL == null) return false;
        String baseHost = Uri.parse(Constant.BASE_URL).getHost();
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        return baseHost != null && baseHost.equalsIgnoreCase(target.getHost())
                && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme));
    }

    // Helper method to hide loading views and show WebView
    public final void hideLoadingViews() {
        // Each step checks the current visibility first, so repeated calls from the timeouts and
        // the missing-WebView path change nothing after the first. Any exception is logged rather
        // than thrown.
        try {
            // Hide loading progress
            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
                Log.d(TAG, "Progress bar hidden due to timeout");
            }
            
            // Show WebView
            if (webView != null && webView.getVisibility() != View.VISIBLE) {
                webView.setVisibility(View.VISIBLE);
                Log.d(TAG, "WebView shown due to progress timeout");
            }
            
            // Hide splash screen
            if (splashImage != null && splashImage.getVisibility() == View.VISIBLE) {
                splashImage.setVisibility(View.GONE);
                View splashBackground = findViewById(Id.splash_background);
                if (splashBackground != null) {
                    splashBackground.setVisibility(View.GONE);
                }
                Log.d(TAG, "Splash screen hidden due to progress timeout");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error hiding progress bar: " + e.getMessage());
        }
    }

    public static boolean isTrackingUrl(String url) {
        if (url == null) return true;
        String u = url.toLowerCase();
        String[] tracking = {
            "capig.datah04.com", "analytics", "tracking", "google-analytics",
            "googletagmanager", "facebook.com/tr", "doubleclick", "ads",
            "adservice", "telemetry", "metrics", "beacon", "pixel", "stats", "datah04.com"
        };
        // Whole words only, so a store path such as "uploads" is not taken for "ads".
        for (String t : tracking) if (java.util.regex.Pattern.compile("\\b" + java.util.regex.Pattern.quote(t) + "\\b").matcher(u).find()) return true;
        // Returns false only after no entry has matched.
        return false;
    }

    @Override
    public final void onDestroy() {
        // Remove the handler callbacks to prevent memory leaks
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        
        if (webHandler != null) {
            webHandler.removeCallbacksAndMessages(null);
        }
        
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // After a page opened from the "URL" extra, the first back press loads BASE_URL and clears
        // the flag, and the next back press performs the normal back action.
        if (fromIntentUrl && webView != null) {
            // If we're on a page loaded from intent/notification, go back to the main URL
            webView.loadUrl(Constant.BASE_URL);
            fromIntentUrl = false;
        } else {
            // Otherwise, perform the normal back action
            super.onBackPressed();
        }
    }

    // Razorpay callback methods
    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        Log.d(TAG, "onPaymentSuccess:  " + razorpayPaymentId + " Payment Data :" + paymentData);
        // Without Constant.ID the success is only logged and nothing is sent to the backend. The
        // order id, payment id and signature all come from paymentData.
        if (Constant.ID != null) {
            // Send the payment details to the backend
            apiClient.processRazorpayPayment(Constant.ID,
                    paymentData.getOrderId(),
                    paymentData.getPaymentId(),
                    paymentData.getSignature()).enqueue(new com.payu.india.Payu.PaymentOutcomeCallback(8, this));
        }
    }

    @Override
    public void onPaymentError(int errorCode, String response, PaymentData paymentData) {
        Log.d(TAG, "onPaymentError:  " + response + " Payment Data :" + paymentData);
        // Redirect to my-orders on Razorpay payment error
        webView.loadUrl(Constant.BASE_URL + "my-orders");
    }

    /**
     * On Android 13 and above without the permission, the request uses code 102, so
     * onRequestPermissionsResult calls initializeApp when the answer arrives. On older versions,
     * or when the permission is already granted, initializeApp runs at once.
     */
    public static void ensureNotificationPermission(MainActivity activity) {

        // Notification and Media permissions for Android version Tiramisu and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Permission for Accept Notification
            if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                Log.e("PushNotification", "Permission not granted");
                // tell user if we need to show rationale
                if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                    Log.e("PushNotification", "Show permission rationale");
                    // When a rationale is due, initializeApp runs right away and the permission
                    // request below is still made.
                    activity.initializeApp();
                }
                // request for Version Tiramisu 33
                androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_START_UPDATE);
            } else {
                activity.initializeApp();
            }
        } else {
            activity.initializeApp();
        }
    }

    // The intent domains are stored: ask for notifications, then start the app.
    public static void onIntentDomainsLoaded(MainActivity activity) {
        // Notifications are settled first, and initialization then continues from
        // ensureNotificationPermission.
        ensureNotificationPermission(activity);
    }

    public static void loadIntentDomains(MainActivity activity, ApiService apiService) {
        // Requests the "intentDomains" setting. The activity is handed to the callback so the
        // response can be processed on this activity.
        apiService.getSetting("intentDomains").enqueue(new com.payu.payuanalytics.analytics.network.DispatchAdapter(8, activity));
    }
}
