/*
 * Hosts the app's main screen. On creation it sets up shared ad helpers on the application object,
 * shows CalendarFragment in R.id.main, adds a banner ad and asks Firebase Messaging for a token
 * when none is stored. startAddEvent opens the event editor with request code 1, and
 * onActivityResult reacts to result code 2 from it by resetting the alarm, refreshing the month
 * and offering an interstitial. The banner's pause, resume and destroy follow the activity's
 * lifecycle.
 */
package com.valvotra.managermoney

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.FcmTokenListener
import app.ads.InterstitialManager
import app.ads.NativeAdLoader
import app.binding.ActivityMainBinding
import app.model.Event
import app.ui.CalendarFragment
import app.util.AppUtils
import com.valvotra.managermoney.ads.AppOpenManager
import com.valvotra.managermoney.controller.AlarmReceiver
import com.google.android.gms.ads.AdView
import com.google.firebase.messaging.FirebaseMessaging

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private var mainFragment: CalendarFragment? = null
    private val tag = MainActivity::class.java.simpleName

    @SuppressWarnings("deprecation")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one startAddEvent uses. Result code 2 is the only result acted on,
        // and any other pair is ignored.
        if (requestCode == 1 && resultCode == 2) {
            Log.d(tag,"onActivityResult:$tag")
            val alarmUtil = AlarmReceiver()
            alarmUtil.setAlarm(applicationContext)
            mainFragment?.updateCurrentMonth()
            sendBroadcast(Intent("receiver_notification"))
                if (applicationContext is MyApp) {
                    val listener = (applicationContext as MyApp).activityListener
                    listener?.showIfReady(this)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = applicationContext as MyApp
        // Resets lastShownTime on the shared application each time this activity is created.
        application.lastShownTime = 0

        // Initialize AdManager
        if (application.adManager == null) { application.adManager = NativeAdLoader(this) }
        // Each helper is created only when the application holds none, so a recreated activity
        // reuses the existing ones. adManager is built with this activity and the other two with
        // the application.
        if (application.activityListener == null) { application.activityListener = InterstitialManager(application)}
        if (application.appOpenManager == null) { application.appOpenManager = AppOpenManager(application) }

        //init bind data
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //init service
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(this)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        supportActionBar?.hide()

        mainFragment = CalendarFragment()
        // The new fragment is kept in mainFragment so onActivityResult can refresh its current
        // month.
        AppUtils.replaceFragment(supportFragmentManager, "", R.id.main, mainFragment)
        // adView is lateinit and must be set here, before onResume, onPause and onDestroy use it.
        adView = AppUtils.createAdView(this)
        binding.ads.addView(adView)
        //get stored token, request one if none is stored yet
        val prefs = applicationContext.getSharedPreferences("MoneyManager", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        val token = prefs.getString("token", "") ?: ""
        // A missing token reads as "" through the default, so both missing and empty start the
        // request, whose result goes to FcmTokenListener.
        if (token.isEmpty()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(this))
        }
    }

    fun startAddEvent(item: Event) {
        // An id of 0 marks a new event, which gets the default color before the editor opens.
        if (item.id == 0) {
            item.color = resources.getColor(R.color.color_1)
        }
        val intent = Intent(applicationContext, AddEventActivity::class.java)
        intent.putExtra("ActivityArgs", item)
        // Request code 1 is what onActivityResult checks for when the editor returns.
        startActivityForResult(intent, 1)
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity)
    }

    //ad stuff ****************************
    private lateinit var adView: AdView

    override fun onDestroy() {
        super.onDestroy()
        adView.destroy()
    }
    override fun onPause() {
        // The banner is paused before the activity's own onPause and resumed after its onResume.
        adView.pause()
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        adView.resume()
    }
}
