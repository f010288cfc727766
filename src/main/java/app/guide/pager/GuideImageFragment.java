package app.guide.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.binding.FragmentImageBinding;
import app.model.Event;

import com.valvotra.managermoney.R;

/**
 * Shows one guide's image, kept in the arguments from the Event given at construction; onClick
 * does nothing.
 */
public final class GuideImageFragment extends Fragment implements View.OnClickListener {
   public FragmentImageBinding binding;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated with attachToRoot false, so the returned root view is attached by the caller.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.image_fragment, container, false);
      this.binding = (FragmentImageBinding)inflated;
      return this.binding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // The image is set only when getActivity() is non-null.
      if(this.getActivity() != null) {
         this.binding.imageView.setImageResource(this.getArguments().getInt("IMAGE_RES"));
      }

   }

   @Override
   public void onClick(View v) {
   }

   /*used by the framework when it recreates the page, which then has its image in the arguments*/
   public GuideImageFragment() {
   }

   public GuideImageFragment(Event guideModel) {
      super();
      Bundle arguments = new Bundle();
      arguments.putInt("IMAGE_RES", guideModel.imageRes);
      this.setArguments(arguments);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }
}
