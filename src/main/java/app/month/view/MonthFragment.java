/*
 * Shows one month as a 7-column grid of 42 day cells and fills the cells with stored events.
 * onCreate reads monthPosition from the arguments, and onViewCreated builds the day list from it,
 * sizes the cells so six rows fit the screen height, attaches a DayAdapter and starts loadData.
 * LoadDataTask reads the month's events from DatabaseHelper in the background and sorts them into
 * cells by year, month and day. On the main thread it then writes them into the days, sets the
 * spending total in the parent CalendarFragment's header through getTotal, and refreshes the
 * adapter. onViewCreated must have set days and adapter before onPostExecute runs.
 */
package app.month.view;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.db.DatabaseHelper;
import app.binding.RecyclerBaseBinding;
import app.callback.ActionCallback;
import app.model.DayRecord;
import app.model.Event;
import app.ui.CalendarFragment;
import app.ui.calendar.DayAdapter;

import com.valvotra.managermoney.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthFragment extends Fragment {
   public static final int ZERO=0;
   public DayAdapter adapter;
   public RecyclerBaseBinding binding;
   public Calendar calendar;
   public List<DayRecord> days;
   /**
    * Millisecond time that picks the month: it is passed to Calendar.setTimeInMillis and to the
    * database query.
    */
   public long monthPosition;
   public String tag;

   public MonthFragment() {
      this.tag = MonthFragment.class.getSimpleName();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      // Without arguments the time is 1 ms after the epoch, so the fragment shows the month
      // holding that instant in the default time zone.
      long p = arguments != null?arguments.getLong("MONTH_POSITION"):1L;
      this.monthPosition=p;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.month_fragment, container, false);
      this.binding = (RecyclerBaseBinding)inflated;
      return this.binding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Log.d(this.tag, "init");
      // 42 cells make 6 rows of 7, which matches the 7-column grid and the division by 6 in the
      // cell height.
      this.days = AppUtils.createMonthList(this.monthPosition, 42);	/*list date: 42 item*/
      this.calendar = Calendar.getInstance();
      this.calendar.setTimeInMillis(this.monthPosition);
      int titleHeight = AppUtils.getDimensionPx(this.getActivity(), R.dimen.dimen_text_home_title_height);	/*title actionbar*/
      Activity activity = this.getActivity();
      int safeInset;
      // Display.getCutout exists from API 29, so older devices use an inset of 0. Otherwise the
      // first non-zero safe inset is taken in the order left, right, top; for example, left 0,
      // right 0 and top 80 give 80.
      if(Build.VERSION.SDK_INT >= 29) {
         DisplayCutout cutout = activity.getWindowManager().getDefaultDisplay().getCutout();
         if(cutout != null) {
            safeInset = cutout.getSafeInsetLeft();
            if(safeInset == 0) {
               safeInset = cutout.getSafeInsetRight();
            }

            if(safeInset == 0) {
               safeInset = cutout.getSafeInsetTop();
            }
         } else {
            Log.d("Utils", "displayCutout null");
            safeInset = 0;
         }
      } else {
         safeInset = 0;
      }
      DisplayMetrics metrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      int heightPixels = metrics.heightPixels;
      TypedValue typedValue = new TypedValue();
      // The theme's actionBarSize is converted to pixels for this display, and it is 0 when the
      // theme does not resolve the attribute.
      int actionBarHeight = activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
              ? TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics()) : 0;
      // The content height removes two action-bar heights. The cell height then removes the status
      // bar and the title, adds the cutout inset and splits the result into six rows. For example,
      // 2000 px with a 150 px bar gives 1700; with a 60 px status bar, a 100 px title and inset 0
      // this gives (1700-60-100)/6 = 256, and integer division drops the remainder of 4.
      int contentHeight = heightPixels - actionBarHeight * 2;
      // The status-bar height is looked up by name among the platform's dimension resources, and
      // it is 0 when the lookup finds nothing.
      int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
      int statusBarHeight = identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0;
      /*cell height: screen minus two action bars, status bar and title, split into 6 rows*/
      int cellHeight = (contentHeight - statusBarHeight - titleHeight + safeInset) / 6;
      androidx.fragment.app.FragmentActivity context = this.getActivity();
      List<DayRecord> days = this.days;
      long monthPosition=this.monthPosition;
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(monthPosition);
      // Calendar.MONTH is zero-based (January is 0), and the adapter gets this index together with
      // the cell height and the listener.
      int month=calendar.get(Calendar.MONTH);
      MonthCellListener listener= new MonthCellListener(this);
      this.adapter = new DayAdapter(context,days,month,cellHeight,listener);	/*item cell + month*/
      binding.recyclerView.setHasFixedSize(true);
      RecyclerView recyclerView = binding.recyclerView;
      context = getActivity();
      // Seven columns turn the 42 cells into the six rows that the cell height was computed for.
      recyclerView.setLayoutManager(new GridLayoutManager(context, 7));	/*7 cot*/
      binding.recyclerView.setAdapter(adapter);
	/*load database*/
      loadData(MonthActionHandler.INSTANCE);
   }

   /*lay danh sach Event theo month + tinh tong tien*/
   public double getTotal() {
      // Adds up the amount of every event in the cells whose getMonth() equals Calendar.MONTH of
      // monthPosition, so the cells from other months are left out. Only the month is compared,
      // not the year. For example, in March (MONTH 2) two events of 10.5 and 4 in March cells give
      // 14.5.
      int size = this.days.size();
      double total=0;

      for(int i = 0; i < size; i++) {
         DayRecord dayRecord = this.days.get(i);
         Calendar.getInstance().setTimeInMillis(dayRecord.timestamp);
         int dayMonth = dayRecord.getMonth();
         long monthPosition = this.monthPosition;
         Calendar sharedCalendar = AppUtils.minDate;
         Calendar calendar = Calendar.getInstance();
         calendar.setTimeInMillis(monthPosition);
         if(dayMonth == calendar.get(Calendar.MONTH)) {
            List<Event> list=dayRecord.items;	/* danh sach Event */
            // A cell with a null or empty event list adds nothing to the total.
            if (list!=null && list.size() > 0) {
               int size_list=list.size();
               int j;
               for(j=0; j < size_list; ++j) {
                  total += list.get(j).amount;
               }
            }
         }
      }

      return total;
   }

   /*load database theo month*/
   public void loadData(final ActionCallback action) {
      Log.d(this.tag, "getDB");
      // Wraps the given action so that it runs only after onPostExecute has applied the events.
      // execute starts the load, and doInBackground ignores the empty String array it passes.
      LoadCallback callback = new LoadCallback() {
         @Override
         public void onLoaded() {
            action.onAction();
         }
      };
      (new LoadDataTask(callback)).execute(new String[0]);
   }

   /**
    * Lets loadData attach its ActionCallback to the end of LoadDataTask.onPostExecute.
    */
   public interface LoadCallback {
      /*called after the loaded events have been applied to the calendar*/
      void onLoaded();
   }

   /**
    * An inner task, so it reads the fragment's days and monthPosition directly. doInBackground
    * fills only its own items list and leaves writing the days to onPostExecute.
    */
   public class LoadDataTask extends AsyncTask<String, Void, String> {
      public LoadCallback callback;
      /*the new events of each cell, handed to the days on the main thread*/
      public List<List<Event>> items = new ArrayList<>();

      @Override
      public String doInBackground(String... device) {
         MonthFragment fragment = MonthFragment.this;
         DatabaseHelper dbHandler = new DatabaseHelper(fragment.getActivity());
         long monthPosition=fragment.monthPosition;
         List<Event> listEvent = dbHandler.getEventsByMonth(monthPosition);	/*get ds event sql theo thang*/

         int size=listEvent.size();
         int size_days=fragment.days.size();
         int i;
         // Every cell gets a new list, so a reload never keeps events from an earlier run.
         for(i=0;i<size_days;i++) {
            this.items.add(new ArrayList<Event>());
         }
         // Each event goes into the first cell with the same year, month and day, and the break
         // stops the search there. An event on 5 March lands in the 5 March cell, while an event
         // that matches no cell is dropped.
         if(listEvent.size()>0){
            for(i=0;i<size;i++){
               Event event=listEvent.get(i);
               Calendar calendarinner=Calendar.getInstance();
               calendarinner.setTimeInMillis(event.time);
               int size_days_inner=fragment.days.size();
               int j;
               for(j=0;j<size_days_inner;j++){
                  DayRecord dayRecord=fragment.days.get(j);
                  Calendar dayCalendar = Calendar.getInstance();
                  dayCalendar.setTimeInMillis(dayRecord.timestamp);
                  if(calendarinner.get(Calendar.YEAR) == dayCalendar.get(Calendar.YEAR) && calendarinner.get(Calendar.MONTH) == dayCalendar.get(Calendar.MONTH) && calendarinner.get(Calendar.DAY_OF_MONTH) == dayCalendar.get(Calendar.DAY_OF_MONTH)) {
                     List<Event> list = this.items.get(j);
                     list.add(event);
                     break;
                  }
               }
            }
         }else{
            // With no events, every cell keeps the empty list added above.
            Log.d(fragment.tag, "no data");
         }

         // The result is not used; onPostExecute works from items.
         return null;
      }

      @Override
      public void onPostExecute(String result) {
         super.onPostExecute(result);
         // The days are changed here on the main thread, which reads them, and the selection is
         // cleared.
         for(int i=0;i<this.items.size();i++) {
            // items was sized from days.size() in doInBackground, so index i refers to the same
            // cell in both lists.
            DayRecord dayRecord=MonthFragment.this.days.get(i);
            dayRecord.selected=false;
            dayRecord.items=this.items.get(i);
         }
         // The header total comes from the pager's current page, which need not be this fragment.
         // A null page is skipped, and an exception from getTotal or formatMoney is printed
         // instead of thrown.
         Fragment parent = MonthFragment.this.getParentFragment();
         if(parent != null && parent instanceof CalendarFragment) {
            CalendarFragment calendarFragment = (CalendarFragment)parent;
            int position = calendarFragment.binding.viewPager.getCurrentItem();
            String tag = calendarFragment.tag;
            Log.d(tag, "setTextPay");
            if(calendarFragment.pagerAdapter.getFragment(position)!= null) {

               try {
                  calendarFragment.binding.header.textPay.setText(AppUtils.formatMoney(calendarFragment.pagerAdapter.getFragment(position).getTotal()));	/*lay chi tieu su dung*/
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
         MonthFragment monthFragment=MonthFragment.this;
         /*set lai event*/
         DayAdapter adapter=monthFragment.adapter;
         List<DayRecord> days=monthFragment.days;
         // A null day list is replaced by an empty one before it reaches the adapter.
         if(days == null) {
            days = new ArrayList<>();
         }

         adapter.days = days;
         // Redraws all cells with the new events before the callback runs, so the action sees the
         // updated grid.
         adapter.notifyDataSetChanged();
         this.callback.onLoaded();
      }

      @Override
      public void onPreExecute() {
         super.onPreExecute();
      }

      /**
       * Stores the callback that onPostExecute calls as its last step.
       */
      public LoadDataTask(LoadCallback callback) {
         super();
         this.callback = callback;
      }
   }
}
