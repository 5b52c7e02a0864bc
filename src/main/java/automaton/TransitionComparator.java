package automaton;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Comparator to sort {@link Transition} objects by character range and by the number of the destination state.
 */
public class TransitionComparator implements Comparator, Serializable {
	boolean to_first;

	static final long serialVersionUID = 10001L;

	/**
	 * Constructs new comparator.
	 * 
	 * @param to_first <code>true</code> if the transitions should be ordered by destination state number first
	 */
	public TransitionComparator(boolean to_first) {
		this.to_first = to_first;
	}

    /**
     * The order is destination number first (only if to_first), then min ascending, then max
     * descending, so wider ranges come first for the same start, then destination. A null
     * destination sorts before any state.
     */
    public int compare(Transition t1, Transition t2) {
    	if (to_first) {
	    	if (t1.to != t2.to) {
	    		if (t1.to == null)
	    			return -1;
	    		else if (t2.to == null)
	    			return 1;
	    		
	    		if (t1.to.number < t2.to.number)
	    			return -1;
	    		else if (t1.to.number > t2.to.number)
	    			return 1;
	    	}
    	}
    	if (t1.min < t2.min)
    		return -1;
    	if (t1.min > t2.min)
    		return 1;
    	if (t1.max > t2.max)
    		return -1;
    	if (t1.max < t2.max)
    		return 1;
    	if (!to_first) {
	    	if (t1.to != t2.to) {
	    		if (t1.to == null)
	    			return -1;
	    		else if (t2.to == null)
	    			return 1;
	    		
	    		if (t1.to.number < t2.to.number)
	    			return -1;
	    		else if (t1.to.number > t2.to.number)
	    			return 1;
	    	}
    	}
    	return 0;
    }
    
    /**
     * Raw Comparator bridge: anything that is not a Transition throws ClassCastException.
     */
    @Override
    public int compare(Object o1, Object o2) {
      return compare((Transition)o1, (Transition)o2);
    }
}
