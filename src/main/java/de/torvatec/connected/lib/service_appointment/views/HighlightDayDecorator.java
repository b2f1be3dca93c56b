/*
 * Marks one calendar day in a MaterialCalendarView. The view asks shouldDecorate about each day,
 * and for any day that matches, decorate applies the stored selection drawable.
 */
package de.torvatec.connected.lib.service_appointment.views;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class HighlightDayDecorator implements DayViewDecorator {

  private final Drawable drawable;
  private CalendarDay date;

  public HighlightDayDecorator(Drawable drawable, CalendarDay date) {
    this.drawable = drawable;
    this.date = date;
  }

  @Override
  public boolean shouldDecorate(CalendarDay day) {
    // A null date matches no day, so no day gets highlighted.
    return date != null && date.equals(day);
  }

  @Override
  public void decorate(DayViewFacade view) {
    view.setSelectionDrawable(drawable);
  }
}
