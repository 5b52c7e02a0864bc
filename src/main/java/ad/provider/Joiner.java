/*
 * Builds strings by placing a separator between the string forms of parts taken from iterators,
 * iterables, arrays or argument lists. Every Joiner overload ends in appendTo(Appendable,
 * Iterator), so a subclass that overrides it, as skipNulls does, changes all of them. useForNull
 * and skipNulls return subclasses that change null handling and forbid further null settings.
 * MapJoiner uses the same separator and conversion between key-value pairs. All fields are final,
 * so a configured joiner can be shared.
 */
package ad.provider;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import app.common.util.Preconditions;

public class Joiner {
     public final String separator;

     /**
      * Copies only the separator, so the null-handling subclasses keep the separator of the joiner
      * they wrap.
      */
     public Joiner(Joiner prototype) {
          this.separator = prototype.separator;
     }

     public static String getSeparator(Joiner joiner) {
          return joiner.separator;
     }

     /**
      * Appends the first part with no separator, then separator plus part for each remaining one,
      * e.g. on(", ") over ["a", 1, "b"] gives "a, 1, b"; an empty iterator appends nothing. A null
      * part reaches toCharSequence, which rejects it unless useForNull is set.
      */
     public <A extends Appendable> A appendTo(A appendable, Iterator<?> parts) throws IOException {
          Preconditions.checkNotNull(appendable);
          if (parts.hasNext()) {
               appendable.append(this.toCharSequence(parts.next()));

               while(parts.hasNext()) {
                    appendable.append(this.separator);
                    appendable.append(this.toCharSequence(parts.next()));
               }
          }

          return appendable;
     }

     public <A extends Appendable> A appendTo(A appendable, Iterable<?> parts) throws IOException {
          return this.appendTo(appendable, parts.iterator());
     }

     public final <A extends Appendable> A appendTo(A appendable, Object[] parts) throws IOException {
          return this.appendTo(appendable, Arrays.asList(parts));
     }

     /**
      * Wraps the arguments in a list view, so first and second are always included and rest adds
      * zero or more further parts.
      */
     public final <A extends Appendable> A appendTo(A appendable, Object first, Object second, Object... rest) throws IOException {
          return this.appendTo(appendable, iterate(first, second, rest));
     }

     /**
      * StringBuilder.append does not throw IOException, so this catch turns an impossible case
      * into an AssertionError and spares callers a checked exception.
      */
     public final StringBuilder appendTo(StringBuilder builder, Iterator<?> parts) {
          try {
               this.appendTo((Appendable)builder, parts);
               return builder;
          } catch (IOException e) {
               throw new AssertionError(e);
          }
     }

     public final StringBuilder appendTo(StringBuilder builder, Iterable<?> parts) {
          return this.appendTo(builder, parts.iterator());
     }

     public final StringBuilder appendTo(StringBuilder builder, Object[] parts) {
          return this.appendTo(builder, Arrays.asList(parts));
     }

     public final StringBuilder appendTo(StringBuilder builder, Object first, Object second, Object... rest) {
          return this.appendTo(builder, iterate(first, second, rest));
     }

     public final String join(Iterable<?> parts) {
          return this.join(parts.iterator());
     }

     public final String join(Iterator<?> parts) {
          return this.appendTo(new StringBuilder(), parts).toString();
     }

     public final String join(Object[] parts) {
          return this.join(Arrays.asList(parts));
     }

     public final String join(Object first, Object second, Object... rest) {
          return this.join(iterate(first, second, rest));
     }

     /**
      * Returns a joiner that writes nullText in place of each null part, e.g.
      * on(",").useForNull("-").join("a", null) gives "a,-"; non-null parts still go through this
      * joiner's conversion.
      */
     public Joiner useForNull(final String nullText) {
          Preconditions.checkNotNull(nullText);
          return new Joiner(this) {
               @Override
               public CharSequence toCharSequence(Object part) {
                    return part == null ? nullText : Joiner.this.toCharSequence(part);
               }

               // Calling useForNull or skipNulls again on the result throws, so null handling can
               // be chosen only once.
               @Override
               public Joiner useForNull(String nullText) {
                    throw new UnsupportedOperationException("already specified useForNull");
               }

               @Override
               public Joiner skipNulls() {
                    throw new UnsupportedOperationException("already specified useForNull");
               }
          };
     }

     /**
      * Returns a joiner that leaves out null parts together with their separators, e.g. with
      * separator "," join(null, "a", null, "b") gives "a,b".
      */
     public Joiner skipNulls() {
          return new Joiner(this) {
               @Override
               public <A extends Appendable> A appendTo(A appendable, Iterator<?> parts) throws IOException {
                    Preconditions.checkNotNull(appendable, "appendable");
                    Preconditions.checkNotNull(parts, "parts");

                    // Finds the first non-null part and writes it without a separator; if all
                    // parts are null, nothing is written.
                    while(parts.hasNext()) {
                         Object part = parts.next();
                         if (part != null) {
                              appendable.append(Joiner.this.toCharSequence(part));
                              break;
                         }
                    }

                    // Each later non-null part is preceded by the separator, so skipped nulls
                    // never leave doubled separators.
                    while(parts.hasNext()) {
                         Object part = parts.next();
                         if (part != null) {
                              appendable.append(Joiner.getSeparator(Joiner.this));
                              appendable.append(Joiner.this.toCharSequence(part));
                         }
                    }

                    return appendable;
               }

               @Override
               public Joiner useForNull(String nullText) {
                    throw new UnsupportedOperationException("already specified skipNulls");
               }

               // Asking for a MapJoiner from a null-skipping joiner throws.
               @Override
               public MapJoiner withKeyValueSeparator(String kvs) {
                    throw new UnsupportedOperationException("can't use .skipNulls() with maps");
               }
          };
     }

     public MapJoiner withKeyValueSeparator(String kvs) {
          return new MapJoiner(this, kvs);
     }

     public MapJoiner withKeyValueSeparator(char kvs) {
          return this.withKeyValueSeparator(String.valueOf(kvs));
     }

     /**
      * CharSequence parts are appended unchanged and anything else goes through toString, e.g. 42
      * becomes "42"; null fails checkNotNull, which the useForNull subclass avoids by handling
      * null first.
      */
     public CharSequence toCharSequence(Object part) {
          Preconditions.checkNotNull(part);
          return (part instanceof CharSequence ? (CharSequence)part : part.toString());
     }

     /**
      * Rejects a null separator at construction, so appendTo can append it without a check.
      */
     public Joiner(String separator) {
          this.separator = Preconditions.checkNotNull(separator);
     }

     /**
      * Returns a read-only list view over the arguments instead of copying them, so later changes
      * to rest show through; e.g. iterate("a", "b", ["c"]) has size 3 and get(2) returns rest[0].
      */
     public static Iterable<Object> iterate(final Object first, final Object second, final Object[] rest) {
          Preconditions.checkNotNull(rest);
          return new AbstractList<Object>() {
               @Override
               public int size() {
                    return rest.length + 2;
               }

               @Override
               public Object get(int index) {
                    if (index == 0) {
                         return first;
                    } else if (index == 1) {
                         return second;
                    } else {
                         return rest[index - 2];
                    }
               }
          };
     }

     public static Joiner on(String separator) {
          return new Joiner(separator);
     }

     public static Joiner on(char separator) {
          return new Joiner(String.valueOf(separator));
     }

     /**
      * Joins map entries as key, keyValueSeparator, value, with the wrapped joiner's separator
      * between entries and its toCharSequence for keys and values, so that joiner's null handling
      * applies.
      */
     public static final class MapJoiner {
          public final Joiner joiner;
          public final String keyValueSeparator;

          public MapJoiner(Joiner joiner, String keyValueSeparator) {
               this.joiner = joiner;
               this.keyValueSeparator = Preconditions.checkNotNull(keyValueSeparator);
          }

          public <A extends Appendable> A appendTo(A appendable, Iterator<? extends Map.Entry<?, ?>> entries) throws IOException {
               Preconditions.checkNotNull(appendable);
               // For example, on('&').withKeyValueSeparator('=') over a=1, b=2 gives "a=1&b=2";
               // with no entries nothing is appended.
               if (entries.hasNext()) {
                    Map.Entry<?, ?> entry = entries.next();
                    appendable.append(this.joiner.toCharSequence(entry.getKey()));
                    appendable.append(this.keyValueSeparator);
                    appendable.append(this.joiner.toCharSequence(entry.getValue()));

                    while(entries.hasNext()) {
                         appendable.append(Joiner.getSeparator(this.joiner));
                         entry = entries.next();
                         appendable.append(this.joiner.toCharSequence(entry.getKey()));
                         appendable.append(this.keyValueSeparator);
                         appendable.append(this.joiner.toCharSequence(entry.getValue()));
                    }
               }

               return appendable;
          }

          public StringBuilder appendTo(StringBuilder builder, Iterator<? extends Map.Entry<?, ?>> entries) {
               try {
                    this.appendTo((Appendable)builder, entries);
                    return builder;
               } catch (IOException e) {
                    throw new AssertionError(e);
               }
          }

          public StringBuilder appendTo(StringBuilder builder, Iterable<? extends Map.Entry<?, ?>> entries) {
               return this.appendTo(builder, entries.iterator());
          }

          public StringBuilder appendTo(StringBuilder builder, Map<?, ?> map) {
               return this.appendTo(builder, map.entrySet());
          }

          public String join(Iterator<? extends Map.Entry<?, ?>> entries) {
               return this.appendTo(new StringBuilder(), entries).toString();
          }

          /**
           * Writes only entries whose key and value are both non-null, e.g. a=1, b=null, c=3 gives
           * "a=1&c=3"; the outer loop finds the first such entry, and the inner loop writes the
           * rest with separators.
           */
          public <A extends Appendable> A appendNonNullEntries(A appendable, Iterator<? extends Map.Entry<?, ?>> entries) throws IOException {
               Preconditions.checkNotNull(appendable);

               while(entries.hasNext()) {
                    Map.Entry<?, ?> entry = entries.next();
                    if (entry.getKey() != null && entry.getValue() != null) {
                         appendable.append(this.joiner.toCharSequence(entry.getKey()));
                         appendable.append(this.keyValueSeparator);
                         appendable.append(this.joiner.toCharSequence(entry.getValue()));

                         while(entries.hasNext()) {
                              Map.Entry<?, ?> obj = entries.next();
                              if (obj.getKey() != null && obj.getValue() != null) {
                                   entry = obj;
                                   appendable.append(Joiner.getSeparator(this.joiner));
                                   appendable.append(this.joiner.toCharSequence(entry.getKey()));
                                   appendable.append(this.keyValueSeparator);
                                   appendable.append(this.joiner.toCharSequence(entry.getValue()));
                              }
                         }

                         // Reached once the inner loop has used up every entry; the final return
                         // covers input that has no complete entry.
                         return appendable;
                    }
               }

               return appendable;
          }

          public String join(Map<?, ?> map) {
               return this.join(map.entrySet());
          }

          public String join(Iterable<? extends Map.Entry<?, ?>> entries) {
               return this.join(entries.iterator());
          }

          /**
           * Unlike join, drops entries with a null key or value instead of passing them to
           * toCharSequence.
           */
          public String join2(Map<?, ?> map) {
               try {
                    return this.appendNonNullEntries(new StringBuilder(), map.entrySet().iterator()).toString();
               } catch (IOException e) {
                    throw new AssertionError(e);
               }
          }

          /**
           * Wraps a null-substituting joiner, so a null key or value prints as nullText, e.g.
           * useForNull("none") turns a=null into "a=none".
           */
          public MapJoiner useForNull(String nullText) {
               return new MapJoiner(this.joiner.useForNull(nullText), this.keyValueSeparator);
          }
     }
}
