package Shuriken.util;

import java.util.Date;

/**
 * Date formatting helpers for JAM.
 */
public class JamUtilities
{
    public JamUtilities()
    {
    }

    /**
     * <p> Based on current time, produce a string for JAM. </p>
     *
     * @return String  <p> String compatible to JAM </p>
     */
	public static
	String getDateForJam(){

		Date
			current;

		current = new Date();

		StringBuffer
			str;

		str =
			new StringBuffer();

		// Builds "Www,D Mmm 20YY HH:MM:SS" from the local time. There is no space after the comma.
		str.append(parseWeek(current.getDay())).toString();
		str.append(",").toString();

		// The day of the month is not padded.
		str.append(current.getDate()).toString();
		str.append(" ").toString();

		str.append(parseMonth(current.getMonth())).toString();
		str.append(" ").toString();

		/* Date.getYear() counts from 1900; subtracting 100 gives
		 * the year within the 2000s.
		 */

		str.append("20").toString();
		// parseTime pads a single digit, so year offsets 0 to 9 still give a four-digit year.
		str.append(parseTime(current.getYear() - 100)).toString();

		str.append(" ").toString();
		// getHours is 0 to 23, so this is a 24-hour clock.
		str.append(parseTime(current.getHours())).toString();
		str.append(":").toString();

		str.append(parseTime(current.getMinutes())).toString();
		str.append(":").toString();

		str.append(parseTime(current.getSeconds())).toString();
		
		return str.toString();
	}

	/**
	* <p> Formats the number with two digits if less than 10. </p>
    *
    * @param time int 
    * @return String
	*/
	public static
	String parseTime(int time){

		String
			date;

		date = null;

		// Values 0 to 9 get a leading zero, 10 and above are returned as they are, and negative
		// values match no branch and give null.
		if(time < 10){
			if(time == 0) {
				date = new String("00");
			}
			else if(time == 1) {
				date = new String("01");
			}
			else if(time == 2) {
				date = new String("02");
			}
			else if(time == 3) {
				date = new String("03");
			}
			else if(time == 4) {
				date = new String("04");
			}
			else if(time == 5) {
				date = new String("05");
			}
			else if(time == 6) {
				date = new String("06");
			}
			else if(time == 7) {
				date = new String("07");
			}
			else if(time == 8) {
				date = new String("08");
			}
			else if(time == 9) {
				date = new String("09");
			}
		}
		else {
			date = Integer.toString(time);
		}

		return date;
	}

	/**
	* <p> Change Month from number to string </p>
    * 
    * @param  month
    * @return String
	*/
	public static
	String parseMonth(int month){

		String
			date;

		date = null;

		// Months count from 0, as Date.getMonth returns them. Anything outside 0 to 11 gives "".
		switch(month) {
			case 0 : date = "Jan";
				 break;
			case 1 : date = "Feb";
				 break;
			case 2 : date = "Mar";
				 break;
			case 3 : date = "Apr";
				 break;
			case 4 : date = "May";
				 break;
			case 5 : date = "Jun";
				 break;
			case 6 : date = "Jul";
				 break;
			case 7 : date = "Aug";
				 break;
			case 8 : date = "Sep";
				 break;
			case 9 : date = "Oct";
				 break;
			case 10 : date = "Nov";
				 break;
			case 11 : date = "Dec";
				 break;
			default: date = "";
				 break;
		}

		return date;
	}

	/**
	 * <p> Change the day of the week from number to string </p>
    *
    * @param  week 
    * @return String
	*/
	public static
	String parseWeek(int week){
		String
			date;

		date = null;

		// Days count from 0 for Sunday, as Date.getDay returns them. Anything outside 0 to 6 gives
		// null.
		if(week == 1) {
			date = "Mon";
		}
		else if(week == 2) {
			date = "Tue";
		}
		else if(week == 3) {
			date = "Wed";
		}
		else if(week == 4) {
			date = "Thu";
		}
		else if(week == 5) {
			date = "Fri";
		}
		else if(week == 6) {
			date = "Sat";
		}
		else if(week == 0) {
			date = "Sun";
		}

		return date;
	}
}
