/*
 * Feeds a pager with one GuideImageFragment for each Event in the list given at construction. The
 * page count is the list size, and each page the pager asks for gets a new fragment built from the
 * Event at that position.
 */
package app.guide.pager;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.Event;

import java.util.List;
import java.util.Objects;

public final class GuidePagerAdapter extends FragmentStatePagerAdapter {
  public final List<Event> guides;

  public GuidePagerAdapter(FragmentManager fragmentManager, List<Event> guides) {
    super(Objects.requireNonNull(fragmentManager));
    this.guides = guides;
  }

  @Override
  public int getCount() {
    return this.guides.size();
  }

  @Override
  public Fragment getItem(int position) {
    return new GuideImageFragment((Event)this.guides.get(position));
  }
}
