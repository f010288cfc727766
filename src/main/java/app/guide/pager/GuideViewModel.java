/*
 * Subclasses BaseViewModel and adds no members of its own.
 */
package app.guide.pager;

import app.base.BaseViewModel;

public final class GuideViewModel extends BaseViewModel {
}
