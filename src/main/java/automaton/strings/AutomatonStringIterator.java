/*
 * Lists the strings a finite automaton accepts from a start state by an explicit depth-first walk.
 * Each Frame steps through one state's transitions character by character, and the shared builder
 * holds the current path. The deque holds one frame per path position, with the deepest on top.
 * When a frame appends a character leading to an accepting state it sets ready, and next hands out
 * the builder's content. hasNext and next resume the walk lazily through advance.
 */
package automaton.strings;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

import app.iterator.StringIterator;
import dk.brics.automaton.State;
import dk.brics.automaton.Transition;

/**
 * 유한 오토마톤에서 지정된 시작 상태로부터 종료 상태까지 도달할 수 있는 모든 문자열을 생성하는
 * 이터레이터입니다.
 *
 */
public class AutomatonStringIterator implements StringIterator
{
	/**
	 * 전이 순회 상태
	 */
	public static class Frame
	{
		public Frame(State state)
		{
			this.transitions = state.getSortedTransitions(true).iterator();
		}

		public final Iterator<Transition> transitions;
		public Transition transition;
		public char c;

		/**
		 * Appends this frame's next character, then pushes itself and a frame for the target
		 * state, and returns true only if that target accepts. An exhausted frame deletes the
		 * builder's last character, which is its parent's, and is not pushed back. For example, if
		 * the parent is at 'b' of a–c, the finished child trims the path, and the parent then
		 * tries 'c'.
		 */
		public boolean build(StringBuilder builder, Deque<Frame> stack)
		{
			if (this.transition == null) {
				if (this.transitions.hasNext()) {
					this.transition = this.transitions.next();
					this.c = this.transition.getMin();
				} else {
					int len = builder.length();
					if (len > 0)
						builder.deleteCharAt(len - 1);
					return false;
				}
			} else
				this.c += 1;
			
			if (this.c > this.transition.getMax()) {
				stack.push(this);
				this.transition = null;
				return false;
			} else {
				builder.append(this.c);
				if (this.transition.getDest().isAccept()) {
					stack.push(this);
					stack.push(new Frame(this.transition.getDest()));
					if (this.c >= this.transition.getMax())
						this.transition = null;
					return true;
				} else {
					stack.push(this);
					stack.push(new Frame(this.transition.getDest()));
					// 범위의 마지막 문자에서 끝내 char 오버플로를 막습니다.
					if (this.c >= this.transition.getMax())
						this.transition = null;
					return false;
				}
			}
		}
	}

	public final ArrayDeque stack = new ArrayDeque();
	public final StringBuilder builder;
	public boolean ready;
	
	/**
	 * 지정된 시작 상태로부터 문자열을 탐색하는 이터레이터를 생성합니다.
	 * @param initial 시작 상태입니다.
	 */
	public AutomatonStringIterator(State initial)
	{
		int size;
		// An accepting start state yields the empty string first; with no transitions, only that.
		this.ready = initial.isAccept();
		if (this.ready && initial.getTransitions().isEmpty()) {
			size = 0;
		} else {
			this.stack.push(new Frame(initial));
			size = 16;
		}
		
		this.builder = new StringBuilder(size);
	}
	
	@SuppressWarnings("unchecked")
	public final void advance()
	{
		// Pops frames until one reports an accepted string or the stack empties; an exhausted
		// frame is simply dropped.
		while (!this.stack.isEmpty() && !this.ready) {
			Frame f = (Frame) this.stack.pop();
			this.ready = f.build(this.builder, this.stack);
		}
	}

	@Override
	public boolean hasNext()
	{
		if (this.ready)
			return true;
		else if (this.stack.isEmpty())
			return false;
		
		advance();
		return this.ready;
	}

	@Override
	public String next()
	{
		// When the walk is exhausted, this throws IllegalStateException rather than
		// NoSuchElementException.
		if (!this.ready)
			advance();
		if (this.ready) {
			this.ready = false;
			return this.builder.toString();
		} else {
			throw new IllegalStateException();
		}
	}
}
