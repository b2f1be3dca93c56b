/*
 * Guava predicate that accepts only trips whose type is CALENDAR.
 */
package de.torvatec.connected.lib.trips.model;

import com.google.common.base.Predicate;

class CalendarTripFilter implements Predicate<Trip>
{
   @Override
   public boolean apply(final Trip input) {
      return input.getType() == TripType.CALENDAR;
   }
}
