/*
 * Builds the info screen in two parts. A list starts with a version row, a rate row and a
 * related-apps header, then app link entries and a closing "other apps" entry. Every list row is
 * an Event told apart by viewType and ShareOption, shown through EventListAdapter, with item
 * clicks sent to ItemClickListener. Below sit fixed rows for an extra screen, backup/restore,
 * settings and support, plus an ad view. The first three rows open EmptyActivity with an "Args"
 * code via startActivityWithTransition, which also notifies the app. Support opens a donate
 * dialog.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valvotra.managermoney.EmptyActivity;
import com.valvotra.managermoney.MyApp;

import app.binding.InfosFragmentBinding;
import app.donate.DonateFragment;
import app.model.Event;
import app.model.ShareOption;
import app.util.AppUtils;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InfosFragment extends Fragment implements View.OnClickListener {

    public InfosFragmentBinding binding;
    public EventListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.valvotra.managermoney.R.layout.infos_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getActivity() == null) {
            return;
        }
        // Rows are first collected in al, then copied into the adapter with extra entries mixed
        // in.
        List<Event> al = new ArrayList<>();

        Calendar calendar = AppUtils.minDate;
        Event event = new Event();
        // Here an Event carries only display fields: viewType for the adapter's layout choice,
        // title, icon and share option.
        event.viewType = 101;
        event.title = "Version: 5.4-production";
        al.add(event);

        ShareOption option = ShareOption.RATE;
        Event event1 = new Event();
        event1.viewType = 103;
        event1.title = "Rate";
        event1.iconRes = com.valvotra.managermoney.R.drawable.baseline_star_rate_black_48;
        event1.shareOption = option;
        al.add(event1);

        option = ShareOption.RELATED;
        Event event2 = new Event();
        event2.viewType = 103;
        event2.title = "Related applications:";
        event2.iconRes = com.valvotra.managermoney.R.drawable.ic_relational;
        event2.shareOption = option;
        al.add(event2);

        // Each app entry below shares the APP option and differs only in its title and
        // package-style id.
        option = ShareOption.APP;


        al.add(AppUtils.createTransaction("Bills Manager & Reminder", "com.example.shootasteroid", option));
        al.add(AppUtils.createTransaction("Access Dots - Camera, microphone access", "com.example.wallpaper", option));
        al.add(AppUtils.createTransaction("Music Visualizer Bar", "com.example.lookscreen", option));
        al.add(AppUtils.createTransaction("Storage Booster", "com.example.tienganhgiaotiepthongdung", option));
        al.add(AppUtils.createTransaction("RAM Booster", "com.example.RamBooster", option));
        al.add(AppUtils.createTransaction("Navigation Bar", "com.example.game2048", option));
        al.add(AppUtils.createTransaction("Color Status Bar", "com.example.colorstatusbar", option));
        al.add(AppUtils.createTransaction("Simple Notes 5", "com.example.goodnotes", option));
        al.add(AppUtils.createTransaction("Sound Meter - Detect & Calculator dB meter", "com.example.soundmeter", option));
        al.add(AppUtils.createTransaction("Business Calendar", "com.example.worksmanager", option));
        al.add(AppUtils.createTransaction("Screen Frame", "com.example.roundscreen", option));
        al.add(AppUtils.createTransaction("Extract Apk File", "com.example.ExtractApkFile", option));
        al.add(AppUtils.createTransaction("Transfer Phone Number", "com.example.transferphonenumbers", option));
        al.add(AppUtils.createTransaction("Spin The Wheel", "com.example.spinthewheel", option));

        al.add(AppUtils.createTransaction("Magnetic Field - Magnetometer", "com.example.MagneticFieldMagnetometer", option));
        al.add(AppUtils.createTransaction("QR & Barcode Scanner", "com.example.scannerqr", option));

        // The last entry uses the OTHER option instead of APP.
        al.add(AppUtils.createTransaction("Other apps", "com.example.colorstatusbar", ShareOption.OTHER));

        // The adapter starts empty and the loop below fills it through addItem.
        adapter = new EventListAdapter(getActivity(), new ArrayList<Event>(), new ItemClickListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        for (int i = 0; i < al.size(); i++) {
            Event dayHeader = null;
            // every 8th position gets an extra entry before the regular item
            if (i != 0 && i % 8 == 0) {
                // Positions that are multiples of 16 get a viewType 1001 Event, and the others get
                // an item built from the app's ad config, skipped when there is none. With these
                // 20 rows, i = 8 adds a config item before row 8 and i = 16 adds a 1001 Event
                // before row 16, for at most 22 items.
                if (i % 16 == 0) {
                    dayHeader = new Event();
                    dayHeader.viewType = 1001;
                    adapter.addItem(dayHeader);
                } else {
                    if (getActivity().getApplicationContext() instanceof MyApp &&
                            ((MyApp) getActivity().getApplicationContext()).getAdConfig() != null) {
                        adapter.addItem(AppUtils.createTransactionItem(((MyApp) getActivity().getApplicationContext()).getAdConfig()));
                    }

                }
            }
            adapter.addItem(al.get(i));
        }


        // The ad view goes into its own container, separate from the list.
        binding.adContainer.addView(AppUtils.createAdView(getContext()));
        // All four fixed rows send clicks to onClick, which tells them apart by their item layout.
        binding.extraRow.itemLayout.setOnClickListener(this);
        binding.backupRow.itemLayout.setOnClickListener(this);
        binding.backupRow.icon.setImageResource(com.valvotra.managermoney.R.drawable.ic_backup);
        binding.backupRow.title.setText(com.valvotra.managermoney.R.string.backup_restore);
        binding.settingsRow.title.setText(com.valvotra.managermoney.R.string.settings);
        binding.settingsRow.icon.setImageResource(com.valvotra.managermoney.R.drawable.ic_settings);
        binding.settingsRow.itemLayout.setOnClickListener(this);

        binding.supportRow.title.setText("Support");
        binding.supportRow.icon.setImageResource(com.valvotra.managermoney.R.drawable.ic_coffee);
        binding.supportRow.itemLayout.setOnClickListener(this);

    }

    /**
     * Starts the screen from the fragment and applies the slide transition, then calls
     * notifyActivity only when the application object is MyApp.
     */
    public final void startActivityWithTransition(Intent intent) {
        startActivity(intent);
        getActivity().overridePendingTransition(com.valvotra.managermoney.R.anim.move_right_in_activity,
                com.valvotra.managermoney.R.anim.move_left_out_activity);
        if (getActivity().getApplicationContext() instanceof MyApp) {
            ((MyApp) getActivity().getApplicationContext()).notifyActivity(getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.extraRow.itemLayout) {
            Intent intent = new Intent(getActivity(), EmptyActivity.class);
            // The extra row opens EmptyActivity with code 6.
            intent.putExtra("Args", 6);
            startActivityWithTransition(intent);
        } else if (v == binding.backupRow.itemLayout) {//backup-restore
            Intent intent = new Intent(getActivity(), EmptyActivity.class);
            intent.putExtra("Args", 4);
            startActivityWithTransition(intent);
        } else if (v == binding.settingsRow.itemLayout) {
            Intent intent = new Intent(getActivity(), EmptyActivity.class);
            intent.putExtra("Args", 3);//Setting
            startActivityWithTransition(intent);
        } else if (v == binding.supportRow.itemLayout) {
            // The donate dialog uses the activity's fragment manager, not this fragment's child
            // manager.
            new DonateFragment().show(getActivity().getSupportFragmentManager(), "DonateFragment");
        }
    }


}
