/*
 * Holds a name, phone number and time value; the two-argument constructor sets date to 0 for
 * entries without a call time.
 */
package contacts;

public class Contact {
    public final long    date;
    public final String  name;
    public final String  phoneNumber;

    public Contact(String name, String phoneNumber, long date){
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.date = date;
    }

    public Contact(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.date = 0;
    }
}
