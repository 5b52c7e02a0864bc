package automaton;

import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;

/**
 * Class for building {@link State} automata from a set of strings.
 */
public final class AutomatonBuilder {

	/**
	 * Comparator for {@link CharSequence} objects in lexicographic order.
	 */
	public static final Comparator<CharSequence> LEXICOGRAPHIC_ORDER = new LexicographicOrder();

	/** Root of the trie being built. */
	public final StateNode root = new StateNode();

	/** A registry of states that can be currently reused. */
	public HashMap canonicalNodes = new HashMap();

	/**
	 * Builds a minimal automaton from the words. The words must arrive in sorted order, as by
	 * LEXICOGRAPHIC_ORDER, because add only follows the last transition of each node, and branches
	 * left behind are already merged.
	 */
	public static State build(CharSequence[] words) {
		AutomatonBuilder builder = new AutomatonBuilder();

		for (CharSequence word : words)
			builder.add(word);

		// The identity map turns each node object into exactly one State, even when merging has
		// made it reachable from several parents.
		return convert(builder.complete(), new IdentityHashMap<StateNode, State>());
	}

	// turns the trie into states, converting each shared node only once
	public static State convert(StateNode s, IdentityHashMap<StateNode, State> visited) {
		State converted = visited.get(s);
		if (converted != null)
			return converted;

		converted = new State();
		converted.setAccept(s.accept);
		visited.put(s, converted);

		char labels[] = s.labels;
		StateNode children[] = s.children;
		for (int i = 0; i < children.length; i++)
			converted.addTransition(new Transition(labels[i], convert(children[i], visited)));

		return converted;
	}

	public void add(CharSequence current) {
		final int lengthCurrent = current.length();
		StateNode traverse = root;
		int index = 0;
		{
			// follow the common prefix along the most recently added transitions
			while (index < lengthCurrent) {
				char label = current.charAt(index);
				char[] labels = traverse.labels;
				int lastOrig = labels.length - 1;
				StateNode next;
				if (lastOrig >= 0 && labels[lastOrig] == label) {
					next = traverse.children[lastOrig];
				} else {
					next = null;
				}
				if (next == null)
					break;
				index++;
				traverse = next;
			}
			// Later words sort after this one, so they can never reach the subtree under the
			// current last child again, and it can be merged now.
			if (traverse.hasChildren()) {
				replaceOrRegister(traverse);
			}
			for (final int max = current.length(); index < max; index++) {
				char temp = current.charAt(index);
				char[] labels = traverse.labels;
				char[] newlabels = new char[labels.length + 1];
				System.arraycopy(labels, 0, newlabels, 0, Math.min(labels.length, newlabels.length));
				traverse.labels = newlabels;
				StateNode[] children = traverse.children;
				StateNode[] newstates = StateNode.copyOf(children, children.length + 1);
				traverse.children = newstates;
				traverse.labels[traverse.labels.length - 1] = temp;
				traverse = newstates[newstates.length - 1] = new StateNode();
			}
			// An empty word marks the root itself as accepting, and a repeated word only sets the
			// flag again.
			traverse.accept = true;
		}
	}

	// replaces the last child by an equal registered node, or registers it
	public final void replaceOrRegister(StateNode state) {
		// Children are merged bottom-up, so the registry lookup, which uses StateNode's equals and
		// hashCode, always compares subtrees that are already canonical.
		final StateNode child = state.children[state.children.length - 1];

		if (child.hasChildren()) {
			replaceOrRegister(child);
		}

		final StateNode registered = (StateNode) canonicalNodes.get(child);
		if (registered != null) {
			state.children[state.children.length - 1] = registered;
		} else {
			canonicalNodes.put(child, child);
		}
	}

	/**
	 * One-shot: after this, canonicalNodes is null, so a later add that reaches replaceOrRegister
	 * throws NullPointerException.
	 */
	public StateNode complete() {
		final HashMap canonicalNodes = this.canonicalNodes;
		if (canonicalNodes == null)
			throw new IllegalStateException();
		final StateNode root = this.root;
		if (root.hasChildren())
			replaceOrRegister(root);
		this.canonicalNodes = null; // a second call fails
		StateNode result = root;

		return result;
	}

}
