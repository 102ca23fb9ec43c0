/*
 * Holds one meeting record as ten string fields, each with a getter. MeetingListActivity builds
 * instances with getValue(Meeting.class) from database snapshots and hands them to MeetingAdapter,
 * which reads them through these getters.
 */
package com.melvitra.onlybelievesongbook;

public class Meeting {
    String meetingID;
    String churchName;
    String churchLocation;
    String meetingTheme;
    String arrivalDate;
    String departureDate;
    String meetingVenue;
    String hostPastor;
    String contactInfo;
    String meetingDesc;

    /**
     * Empty constructor needed by the database's reflection-based mapping, which creates the
     * object before filling in any values.
     */
    public Meeting(){

    }

    /**
     * Arguments are stored in the declared order without checks; all ten are strings, including
     * arrivalDate and departureDate, so nothing is parsed or validated here.
     */
    public Meeting(String meetingID, String churchName, String churchLocation,
                   String meetingTheme, String arrivalDate, String departureDate,
                   String meetingVenue, String hostPastor, String contactInfo,
                   String meetingDesc){
        this.meetingID = meetingID;
        this.churchName = churchName;
        this.churchLocation = churchLocation;
        this.meetingTheme = meetingTheme;
        this.arrivalDate = arrivalDate;
        this.departureDate = departureDate;
        this.meetingVenue = meetingVenue;
        this.hostPastor = hostPastor;
        this.contactInfo = contactInfo;
        this.meetingDesc = meetingDesc;
    }

    public String getMeetingID(){
        return meetingID;
    }

    public String getChurchName(){
        return churchName;
    }

    public String getChurchLocation(){
        return churchLocation;
    }

    public String getMeetingTheme(){
        return meetingTheme;
    }

    public String getArrivalDate(){
        return arrivalDate;
    }

    public String getDepartureDate(){
        return departureDate;
    }

    public String getMeetingVenue(){
        return meetingVenue;
    }

    public String getHostPastor(){
        return hostPastor;
    }

    public String getContactInfo(){
        return contactInfo;
    }

    public String getMeetingDesc(){
        return meetingDesc;
    }
}
