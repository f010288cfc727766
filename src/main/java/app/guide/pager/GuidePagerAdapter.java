package app.guide.pager;

import androidx.fragment.app.Fragment;

import f.l.b.r;
import f.l.b.y;

import app.model.Event;

import java.util.List;
import java.util.Objects;

/**
 * Builds one GuideImageFragment per Event in guides; the list is kept by reference, not copied.
 */
public final class GuidePagerAdapter extends y {
  public final List<Event> guides;

  public GuidePagerAdapter(r fragmentManager, List<Event> guides) {
    super(Objects.requireNonNull(fragmentManager));
    this.guides = guides;
  }

  @Override
  public int c() {
    return this.guides.size();
  }

  @Override
  public Fragment j(int position) {
    return new GuideImageFragment((Event)this.guides.get(position));
  }
}
