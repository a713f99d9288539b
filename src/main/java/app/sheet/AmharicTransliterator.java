/*
 * Converts between Latin key letters and the characters stored in static family tables, in both
 * directions. toPrimaryChar lowercases one key, uses two modifier flags to choose which family
 * maps to consult and in what order, and returns element 0 of the first array found, or its input
 * unchanged. charToKeySequence works the other way: it lists the key tokens ("shift", "ABC",
 * "space" and single letters) that produce one given character. It does this with a per-character
 * switch instead of reading the tables, so any edit to a table must be mirrored by hand in the
 * switch to keep the two directions in step. All tables are built once in the static initializer,
 * and both methods only read them.
 */
package app.sheet;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Declared abstract and given only static members, so callers use it through the class name alone
 * and never create an instance.
 */
public abstract class AmharicTransliterator {
   public static final Map vowelOrder;
   /**
    * Base table keyed by a lowercase Latin letter. Each value is a String[] whose element 0 is
    * what toPrimaryChar returns and whose later elements follow vowelOrder. Most arrays hold eight
    * entries, the last being the form that charToKeySequence types as letter, ABC, w, a; the x, w
    * and p arrays hold seven. This is the last table tried for every flag combination. A letter
    * missing here, such as y, is returned unchanged with no flags, but can still come from
    * shiftedFamilies when shift is set.
    */
   public static final Map syllableFamilies;
   public static final Map shiftedFamilies;
   public static final Map specialFamilies;
   public static final Map rareFamilies;

   /**
    * Returns the first (element 0) character of the family chosen by latin and the two flags. The
    * vowel entries at index 1 and above are never read here. latin must not be null, because
    * toLowerCase is called on it before any check. The flags pick a lookup chain, and the first
    * non-null array wins. If no table has the key, the method returns the caller's original
    * string, so case is kept: ("Y", false, false) returns "Y", not "y".
    */
   public static String toPrimaryChar(String latin, boolean shift, boolean capsShift) {
      // Lowercasing with Locale.ROOT keeps the lookup independent of the device's default locale.
      // Under a Turkish default, for instance, "I" would lowercase to a dotless i. Every table key
      // is a single lowercase letter, so empty or multi-character input misses all of them and
      // ends at the fallback return.
      String key = latin.toLowerCase(Locale.ROOT);
      // The most specific family is tried first, falling back to the plain syllables
      String[] chars;
      if (shift && capsShift) {
         chars = (String[])rareFamilies.get(key);
         if (chars == null) {
            chars = (String[])specialFamilies.get(key);
            if (chars == null) {
               chars = (String[])shiftedFamilies.get(key);
               if (chars == null) {
                  chars = (String[])syllableFamilies.get(key);
               }
            }
         }
      } else if (capsShift) {
         chars = (String[])specialFamilies.get(key);
         if (chars == null) {
            chars = (String[])syllableFamilies.get(key);
         }
      } else if (shift) {
         chars = (String[])shiftedFamilies.get(key);
         if (chars == null) {
            chars = (String[])syllableFamilies.get(key);
         }
      } else {
         chars = (String[])syllableFamilies.get(key);
      }

      // chars is null only when every map consulted for this flag setting lacked the key. Every
      // array in the four family tables has at least seven elements, so reading element 0 below
      // stays in range for the shown data.
      if (chars != null) {
         String first = chars[0];
         // None of the shown arrays contains a null slot, so for any key that was found, this test
         // passes and the method returns here.
         if (first != null) {
            return first;
         }
      }

      // Returns latin rather than key, so unmapped keys keep their original case and unmapped
      // multi-letter input passes through untouched.
      return latin;
   }

   /**
    * Reverse lookup: returns the ordered key tokens that produce one character. Patterns: a
    * family's element 0 is one letter; elements 1 to 6 add the vowel key; element 7 adds ABC, w,
    * a; shiftedFamilies characters gain a leading "shift" and specialFamilies characters a leading
    * "ABC". amharicChar must not be null, because hashCode is called on it. A one-element listOf
    * gives an immutable singleton list, so results should be treated as read-only.
    */
   public static List charToKeySequence(String amharicChar) {
      switch (amharicChar.hashCode()) {
         // A lone space maps to the named token "space" rather than to " ", so callers always
         // receive key names for it.
         case 32:
            if (amharicChar.equals(" ")) {
               return CollectionsKt.listOf("space");
            }
            break;
         // Element 0 of a family is typed with its letter key alone. This matches
         // toPrimaryChar("h", false, false), which returns this same character from
         // syllableFamilies.
         case 4608:
            if (amharicChar.equals("\u1200")) {
               return CollectionsKt.listOf("h");
            }
            break;
         case 4609:
            if (amharicChar.equals("\u1201")) {
               return CollectionsKt.listOf(new String[]{"h", "u"});
            }
            break;
         case 4610:
            if (amharicChar.equals("\u1202")) {
               return CollectionsKt.listOf(new String[]{"h", "i"});
            }
            break;
         case 4611:
            if (amharicChar.equals("\u1203")) {
               return CollectionsKt.listOf(new String[]{"h", "a"});
            }
            break;
         case 4612:
            if (amharicChar.equals("\u1204")) {
               return CollectionsKt.listOf(new String[]{"h", "y"});
            }
            break;
         case 4613:
            if (amharicChar.equals("\u1205")) {
               return CollectionsKt.listOf(new String[]{"h", "e"});
            }
            break;
         case 4614:
            if (amharicChar.equals("\u1206")) {
               return CollectionsKt.listOf(new String[]{"h", "o"});
            }
            break;
         case 4616:
            if (amharicChar.equals("\u1208")) {
               return CollectionsKt.listOf("l");
            }
            break;
         case 4617:
            if (amharicChar.equals("\u1209")) {
               return CollectionsKt.listOf(new String[]{"l", "u"});
            }
            break;
         case 4618:
            if (amharicChar.equals("\u120a")) {
               return CollectionsKt.listOf(new String[]{"l", "i"});
            }
            break;
         case 4619:
            if (amharicChar.equals("\u120b")) {
               return CollectionsKt.listOf(new String[]{"l", "a"});
            }
            break;
         case 4620:
            if (amharicChar.equals("\u120c")) {
               return CollectionsKt.listOf(new String[]{"l", "y"});
            }
            break;
         case 4621:
            if (amharicChar.equals("\u120d")) {
               return CollectionsKt.listOf(new String[]{"l", "e"});
            }
            break;
         case 4622:
            if (amharicChar.equals("\u120e")) {
               return CollectionsKt.listOf(new String[]{"l", "o"});
            }
            break;
         case 4623:
            if (amharicChar.equals("\u120f")) {
               return CollectionsKt.listOf(new String[]{"l", "ABC", "w", "a"});
            }
            break;
         case 4624:
            if (amharicChar.equals("\u1210")) {
               return CollectionsKt.listOf(new String[]{"shift", "h"});
            }
            break;
         case 4625:
            if (amharicChar.equals("\u1211")) {
               return CollectionsKt.listOf(new String[]{"shift", "h", "u"});
            }
            break;
         case 4626:
            if (amharicChar.equals("\u1212")) {
               return CollectionsKt.listOf(new String[]{"shift", "h", "i"});
            }
            break;
         case 4627:
            if (amharicChar.equals("\u1213")) {
               return CollectionsKt.listOf(new String[]{"shift", "h", "a"});
            }
            break;
         case 4628:
            if (amharicChar.equals("\u1214")) {
               return CollectionsKt.listOf(new String[]{"shift", "h", "y"});
            }
            break;
         case 4629:
            if (amharicChar.equals("\u1215")) {
               return CollectionsKt.listOf(new String[]{"shift", "h", "e"});
            }
            break;
         case 4630:
            if (amharicChar.equals("\u1216")) {
               return CollectionsKt.listOf(new String[]{"shift", "h", "o"});
            }
            break;
         case 4632:
            if (amharicChar.equals("\u1218")) {
               return CollectionsKt.listOf("m");
            }
            break;
         case 4633:
            if (amharicChar.equals("\u1219")) {
               return CollectionsKt.listOf(new String[]{"m", "u"});
            }
            break;
         case 4634:
            if (amharicChar.equals("\u121a")) {
               return CollectionsKt.listOf(new String[]{"m", "i"});
            }
            break;
         case 4635:
            if (amharicChar.equals("\u121b")) {
               return CollectionsKt.listOf(new String[]{"m", "a"});
            }
            break;
         case 4636:
            if (amharicChar.equals("\u121c")) {
               return CollectionsKt.listOf(new String[]{"m", "y"});
            }
            break;
         case 4637:
            if (amharicChar.equals("\u121d")) {
               return CollectionsKt.listOf(new String[]{"m", "e"});
            }
            break;
         case 4638:
            if (amharicChar.equals("\u121e")) {
               return CollectionsKt.listOf(new String[]{"m", "o"});
            }
            break;
         case 4639:
            if (amharicChar.equals("\u121f")) {
               return CollectionsKt.listOf(new String[]{"m", "ABC", "w", "a"});
            }
            break;
         case 4640:
            if (amharicChar.equals("\u1220")) {
               return CollectionsKt.listOf(new String[]{"shift", "s"});
            }
            break;
         case 4641:
            if (amharicChar.equals("\u1221")) {
               return CollectionsKt.listOf(new String[]{"shift", "s", "u"});
            }
            break;
         case 4642:
            if (amharicChar.equals("\u1222")) {
               return CollectionsKt.listOf(new String[]{"shift", "s", "i"});
            }
            break;
         case 4643:
            if (amharicChar.equals("\u1223")) {
               return CollectionsKt.listOf(new String[]{"shift", "s", "a"});
            }
            break;
         case 4644:
            if (amharicChar.equals("\u1224")) {
               return CollectionsKt.listOf(new String[]{"shift", "s", "y"});
            }
            break;
         case 4645:
            if (amharicChar.equals("\u1225")) {
               return CollectionsKt.listOf(new String[]{"shift", "s", "e"});
            }
            break;
         case 4646:
            if (amharicChar.equals("\u1226")) {
               return CollectionsKt.listOf(new String[]{"shift", "s", "o"});
            }
            break;
         case 4648:
            if (amharicChar.equals("\u1228")) {
               return CollectionsKt.listOf("r");
            }
            break;
         case 4649:
            if (amharicChar.equals("\u1229")) {
               return CollectionsKt.listOf(new String[]{"r", "u"});
            }
            break;
         case 4650:
            if (amharicChar.equals("\u122a")) {
               return CollectionsKt.listOf(new String[]{"r", "i"});
            }
            break;
         case 4651:
            if (amharicChar.equals("\u122b")) {
               return CollectionsKt.listOf(new String[]{"r", "a"});
            }
            break;
         case 4652:
            if (amharicChar.equals("\u122c")) {
               return CollectionsKt.listOf(new String[]{"r", "y"});
            }
            break;
         case 4653:
            if (amharicChar.equals("\u122d")) {
               return CollectionsKt.listOf(new String[]{"r", "e"});
            }
            break;
         case 4654:
            if (amharicChar.equals("\u122e")) {
               return CollectionsKt.listOf(new String[]{"r", "o"});
            }
            break;
         case 4655:
            if (amharicChar.equals("\u122f")) {
               return CollectionsKt.listOf(new String[]{"r", "ABC", "w", "a"});
            }
            break;
         case 4656:
            if (amharicChar.equals("\u1230")) {
               return CollectionsKt.listOf("s");
            }
            break;
         case 4657:
            if (amharicChar.equals("\u1231")) {
               return CollectionsKt.listOf(new String[]{"s", "u"});
            }
            break;
         case 4658:
            if (amharicChar.equals("\u1232")) {
               return CollectionsKt.listOf(new String[]{"s", "i"});
            }
            break;
         case 4659:
            if (amharicChar.equals("\u1233")) {
               return CollectionsKt.listOf(new String[]{"s", "a"});
            }
            break;
         case 4660:
            if (amharicChar.equals("\u1234")) {
               return CollectionsKt.listOf(new String[]{"s", "y"});
            }
            break;
         case 4661:
            if (amharicChar.equals("\u1235")) {
               return CollectionsKt.listOf(new String[]{"s", "e"});
            }
            break;
         case 4662:
            if (amharicChar.equals("\u1236")) {
               return CollectionsKt.listOf(new String[]{"s", "o"});
            }
            break;
         case 4663:
            if (amharicChar.equals("\u1237")) {
               return CollectionsKt.listOf(new String[]{"s", "ABC", "w", "a"});
            }
            break;
         case 4664:
            if (amharicChar.equals("\u1238")) {
               return CollectionsKt.listOf(new String[]{"ABC", "s"});
            }
            break;
         case 4665:
            if (amharicChar.equals("\u1239")) {
               return CollectionsKt.listOf(new String[]{"ABC", "s", "u"});
            }
            break;
         case 4666:
            if (amharicChar.equals("\u123a")) {
               return CollectionsKt.listOf(new String[]{"ABC", "s", "i"});
            }
            break;
         case 4667:
            if (amharicChar.equals("\u123b")) {
               return CollectionsKt.listOf(new String[]{"ABC", "s", "a"});
            }
            break;
         case 4668:
            if (amharicChar.equals("\u123c")) {
               return CollectionsKt.listOf(new String[]{"ABC", "s", "y"});
            }
            break;
         case 4669:
            if (amharicChar.equals("\u123d")) {
               return CollectionsKt.listOf(new String[]{"ABC", "s", "e"});
            }
            break;
         case 4670:
            if (amharicChar.equals("\u123e")) {
               return CollectionsKt.listOf(new String[]{"ABC", "s", "o"});
            }
            break;
         case 4672:
            if (amharicChar.equals("\u1240")) {
               return CollectionsKt.listOf("q");
            }
            break;
         case 4673:
            if (amharicChar.equals("\u1241")) {
               return CollectionsKt.listOf(new String[]{"q", "u"});
            }
            break;
         case 4674:
            if (amharicChar.equals("\u1242")) {
               return CollectionsKt.listOf(new String[]{"q", "i"});
            }
            break;
         case 4675:
            if (amharicChar.equals("\u1243")) {
               return CollectionsKt.listOf(new String[]{"q", "a"});
            }
            break;
         case 4676:
            if (amharicChar.equals("\u1244")) {
               return CollectionsKt.listOf(new String[]{"q", "y"});
            }
            break;
         case 4677:
            if (amharicChar.equals("\u1245")) {
               return CollectionsKt.listOf(new String[]{"q", "e"});
            }
            break;
         case 4678:
            if (amharicChar.equals("\u1246")) {
               return CollectionsKt.listOf(new String[]{"q", "o"});
            }
            break;
         case 4683:
            if (amharicChar.equals("\u124b")) {
               return CollectionsKt.listOf(new String[]{"q", "ABC", "w", "a"});
            }
            break;
         case 4688:
            if (amharicChar.equals("\u1250")) {
               return CollectionsKt.listOf(new String[]{"shift", "q"});
            }
            break;
         case 4689:
            if (amharicChar.equals("\u1251")) {
               return CollectionsKt.listOf(new String[]{"shift", "q", "u"});
            }
            break;
         case 4690:
            if (amharicChar.equals("\u1252")) {
               return CollectionsKt.listOf(new String[]{"shift", "q", "i"});
            }
            break;
         case 4691:
            if (amharicChar.equals("\u1253")) {
               return CollectionsKt.listOf(new String[]{"shift", "q", "a"});
            }
            break;
         case 4692:
            if (amharicChar.equals("\u1254")) {
               return CollectionsKt.listOf(new String[]{"shift", "q", "y"});
            }
            break;
         case 4693:
            if (amharicChar.equals("\u1255")) {
               return CollectionsKt.listOf(new String[]{"shift", "q", "e"});
            }
            break;
         case 4694:
            if (amharicChar.equals("\u1256")) {
               return CollectionsKt.listOf(new String[]{"shift", "q", "o"});
            }
            break;
         case 4704:
            if (amharicChar.equals("\u1260")) {
               return CollectionsKt.listOf("b");
            }
            break;
         case 4705:
            if (amharicChar.equals("\u1261")) {
               return CollectionsKt.listOf(new String[]{"b", "u"});
            }
            break;
         case 4706:
            if (amharicChar.equals("\u1262")) {
               return CollectionsKt.listOf(new String[]{"b", "i"});
            }
            break;
         case 4707:
            if (amharicChar.equals("\u1263")) {
               return CollectionsKt.listOf(new String[]{"b", "a"});
            }
            break;
         case 4708:
            if (amharicChar.equals("\u1264")) {
               return CollectionsKt.listOf(new String[]{"b", "y"});
            }
            break;
         case 4709:
            if (amharicChar.equals("\u1265")) {
               return CollectionsKt.listOf(new String[]{"b", "e"});
            }
            break;
         case 4710:
            if (amharicChar.equals("\u1266")) {
               return CollectionsKt.listOf(new String[]{"b", "o"});
            }
            break;
         case 4711:
            if (amharicChar.equals("\u1267")) {
               return CollectionsKt.listOf(new String[]{"b", "ABC", "w", "a"});
            }
            break;
         case 4719:
            if (amharicChar.equals("\u126f")) {
               return CollectionsKt.listOf(new String[]{"v", "ABC", "w", "a"});
            }
            break;
         case 4720:
            if (amharicChar.equals("\u1270")) {
               return CollectionsKt.listOf("t");
            }
            break;
         case 4721:
            if (amharicChar.equals("\u1271")) {
               return CollectionsKt.listOf(new String[]{"t", "u"});
            }
            break;
         case 4722:
            if (amharicChar.equals("\u1272")) {
               return CollectionsKt.listOf(new String[]{"t", "i"});
            }
            break;
         case 4723:
            if (amharicChar.equals("\u1273")) {
               return CollectionsKt.listOf(new String[]{"t", "a"});
            }
            break;
         case 4724:
            if (amharicChar.equals("\u1274")) {
               return CollectionsKt.listOf(new String[]{"t", "y"});
            }
            break;
         case 4725:
            if (amharicChar.equals("\u1275")) {
               return CollectionsKt.listOf(new String[]{"t", "e"});
            }
            break;
         case 4726:
            if (amharicChar.equals("\u1276")) {
               return CollectionsKt.listOf(new String[]{"t", "o"});
            }
            break;
         case 4727:
            if (amharicChar.equals("\u1277")) {
               return CollectionsKt.listOf(new String[]{"t", "ABC", "w", "a"});
            }
            break;
         case 4728:
            if (amharicChar.equals("\u1278")) {
               return CollectionsKt.listOf("c");
            }
            break;
         case 4729:
            if (amharicChar.equals("\u1279")) {
               return CollectionsKt.listOf(new String[]{"c", "u"});
            }
            break;
         case 4730:
            if (amharicChar.equals("\u127a")) {
               return CollectionsKt.listOf(new String[]{"c", "i"});
            }
            break;
         case 4731:
            if (amharicChar.equals("\u127b")) {
               return CollectionsKt.listOf(new String[]{"c", "a"});
            }
            break;
         case 4732:
            if (amharicChar.equals("\u127c")) {
               return CollectionsKt.listOf(new String[]{"c", "y"});
            }
            break;
         case 4733:
            if (amharicChar.equals("\u127d")) {
               return CollectionsKt.listOf(new String[]{"c", "e"});
            }
            break;
         case 4734:
            if (amharicChar.equals("\u127e")) {
               return CollectionsKt.listOf(new String[]{"c", "o"});
            }
            break;
         case 4735:
            if (amharicChar.equals("\u127f")) {
               return CollectionsKt.listOf(new String[]{"c", "ABC", "w", "a"});
            }
            break;
         // These characters are the h array of specialFamilies, so each sequence starts with ABC
         // followed by h. This matches toPrimaryChar("h", false, true).
         case 4736:
            if (amharicChar.equals("\u1280")) {
               return CollectionsKt.listOf(new String[]{"ABC", "h"});
            }
            break;
         case 4737:
            if (amharicChar.equals("\u1281")) {
               return CollectionsKt.listOf(new String[]{"ABC", "h", "u"});
            }
            break;
         case 4738:
            if (amharicChar.equals("\u1282")) {
               return CollectionsKt.listOf(new String[]{"ABC", "h", "i"});
            }
            break;
         case 4739:
            if (amharicChar.equals("\u1283")) {
               return CollectionsKt.listOf(new String[]{"ABC", "h", "a"});
            }
            break;
         case 4740:
            if (amharicChar.equals("\u1284")) {
               return CollectionsKt.listOf(new String[]{"ABC", "h", "y"});
            }
            break;
         case 4741:
            if (amharicChar.equals("\u1285")) {
               return CollectionsKt.listOf(new String[]{"ABC", "h", "e"});
            }
            break;
         case 4742:
            if (amharicChar.equals("\u1286")) {
               return CollectionsKt.listOf(new String[]{"ABC", "h", "o"});
            }
            break;
         case 4747:
            if (amharicChar.equals("\u128b")) {
               return CollectionsKt.listOf(new String[]{"h", "ABC", "w", "a"});
            }
            break;
         case 4752:
            if (amharicChar.equals("\u1290")) {
               return CollectionsKt.listOf("n");
            }
            break;
         case 4753:
            if (amharicChar.equals("\u1291")) {
               return CollectionsKt.listOf(new String[]{"n", "u"});
            }
            break;
         case 4754:
            if (amharicChar.equals("\u1292")) {
               return CollectionsKt.listOf(new String[]{"n", "i"});
            }
            break;
         case 4755:
            if (amharicChar.equals("\u1293")) {
               return CollectionsKt.listOf(new String[]{"n", "a"});
            }
            break;
         case 4756:
            if (amharicChar.equals("\u1294")) {
               return CollectionsKt.listOf(new String[]{"n", "y"});
            }
            break;
         case 4757:
            if (amharicChar.equals("\u1295")) {
               return CollectionsKt.listOf(new String[]{"n", "e"});
            }
            break;
         case 4758:
            if (amharicChar.equals("\u1296")) {
               return CollectionsKt.listOf(new String[]{"n", "o"});
            }
            break;
         case 4759:
            if (amharicChar.equals("\u1297")) {
               return CollectionsKt.listOf(new String[]{"n", "ABC", "w", "a"});
            }
            break;
         case 4760:
            if (amharicChar.equals("\u1298")) {
               return CollectionsKt.listOf(new String[]{"shift", "n"});
            }
            break;
         case 4761:
            if (amharicChar.equals("\u1299")) {
               return CollectionsKt.listOf(new String[]{"shift", "n", "u"});
            }
            break;
         case 4762:
            if (amharicChar.equals("\u129a")) {
               return CollectionsKt.listOf(new String[]{"shift", "n", "i"});
            }
            break;
         case 4763:
            if (amharicChar.equals("\u129b")) {
               return CollectionsKt.listOf(new String[]{"shift", "n", "a"});
            }
            break;
         case 4764:
            if (amharicChar.equals("\u129c")) {
               return CollectionsKt.listOf(new String[]{"shift", "n", "y"});
            }
            break;
         case 4765:
            if (amharicChar.equals("\u129d")) {
               return CollectionsKt.listOf(new String[]{"shift", "n", "e"});
            }
            break;
         case 4766:
            if (amharicChar.equals("\u129e")) {
               return CollectionsKt.listOf(new String[]{"shift", "n", "o"});
            }
            break;
         case 4767:
            if (amharicChar.equals("\u129f")) {
               return CollectionsKt.listOf(new String[]{"shift", "n", "ABC", "w", "a"});
            }
            break;
         // The base x family has seven entries, so unlike most families there is no x, ABC, w, a
         // case.
         case 4768:
            if (amharicChar.equals("\u12a0")) {
               return CollectionsKt.listOf("x");
            }
            break;
         case 4769:
            if (amharicChar.equals("\u12a1")) {
               return CollectionsKt.listOf(new String[]{"x", "u"});
            }
            break;
         case 4770:
            if (amharicChar.equals("\u12a2")) {
               return CollectionsKt.listOf(new String[]{"x", "i"});
            }
            break;
         case 4771:
            if (amharicChar.equals("\u12a3")) {
               return CollectionsKt.listOf(new String[]{"x", "a"});
            }
            break;
         case 4772:
            if (amharicChar.equals("\u12a4")) {
               return CollectionsKt.listOf(new String[]{"x", "y"});
            }
            break;
         case 4773:
            if (amharicChar.equals("\u12a5")) {
               return CollectionsKt.listOf(new String[]{"x", "e"});
            }
            break;
         case 4774:
            if (amharicChar.equals("\u12a6")) {
               return CollectionsKt.listOf(new String[]{"x", "o"});
            }
            break;
         case 4776:
            if (amharicChar.equals("\u12a8")) {
               return CollectionsKt.listOf("k");
            }
            break;
         case 4777:
            if (amharicChar.equals("\u12a9")) {
               return CollectionsKt.listOf(new String[]{"k", "u"});
            }
            break;
         case 4778:
            if (amharicChar.equals("\u12aa")) {
               return CollectionsKt.listOf(new String[]{"k", "i"});
            }
            break;
         case 4779:
            if (amharicChar.equals("\u12ab")) {
               return CollectionsKt.listOf(new String[]{"k", "a"});
            }
            break;
         case 4780:
            if (amharicChar.equals("\u12ac")) {
               return CollectionsKt.listOf(new String[]{"k", "y"});
            }
            break;
         case 4781:
            if (amharicChar.equals("\u12ad")) {
               return CollectionsKt.listOf(new String[]{"k", "e"});
            }
            break;
         case 4782:
            if (amharicChar.equals("\u12ae")) {
               return CollectionsKt.listOf(new String[]{"k", "o"});
            }
            break;
         case 4787:
            if (amharicChar.equals("\u12b3")) {
               return CollectionsKt.listOf(new String[]{"k", "ABC", "w", "a"});
            }
            break;
         // The w family's own base key is w, the same token used in every letter, ABC, w, a
         // sequence. Its array has seven entries and no eighth-slot case.
         case 4808:
            if (amharicChar.equals("\u12c8")) {
               return CollectionsKt.listOf("w");
            }
            break;
         case 4809:
            if (amharicChar.equals("\u12c9")) {
               return CollectionsKt.listOf(new String[]{"w", "u"});
            }
            break;
         case 4810:
            if (amharicChar.equals("\u12ca")) {
               return CollectionsKt.listOf(new String[]{"w", "i"});
            }
            break;
         case 4811:
            if (amharicChar.equals("\u12cb")) {
               return CollectionsKt.listOf(new String[]{"w", "a"});
            }
            break;
         case 4812:
            if (amharicChar.equals("\u12cc")) {
               return CollectionsKt.listOf(new String[]{"w", "y"});
            }
            break;
         case 4813:
            if (amharicChar.equals("\u12cd")) {
               return CollectionsKt.listOf(new String[]{"w", "e"});
            }
            break;
         case 4814:
            if (amharicChar.equals("\u12ce")) {
               return CollectionsKt.listOf(new String[]{"w", "o"});
            }
            break;
         case 4816:
            if (amharicChar.equals("\u12d0")) {
               return CollectionsKt.listOf(new String[]{"shift", "x"});
            }
            break;
         case 4817:
            if (amharicChar.equals("\u12d1")) {
               return CollectionsKt.listOf(new String[]{"shift", "x", "u"});
            }
            break;
         case 4818:
            if (amharicChar.equals("\u12d2")) {
               return CollectionsKt.listOf(new String[]{"shift", "x", "i"});
            }
            break;
         case 4819:
            if (amharicChar.equals("\u12d3")) {
               return CollectionsKt.listOf(new String[]{"shift", "x", "a"});
            }
            break;
         case 4820:
            if (amharicChar.equals("\u12d4")) {
               return CollectionsKt.listOf(new String[]{"shift", "x", "y"});
            }
            break;
         case 4821:
            if (amharicChar.equals("\u12d5")) {
               return CollectionsKt.listOf(new String[]{"shift", "x", "e"});
            }
            break;
         case 4822:
            if (amharicChar.equals("\u12d6")) {
               return CollectionsKt.listOf(new String[]{"shift", "x", "o"});
            }
            break;
         case 4824:
            if (amharicChar.equals("\u12d8")) {
               return CollectionsKt.listOf("z");
            }
            break;
         case 4825:
            if (amharicChar.equals("\u12d9")) {
               return CollectionsKt.listOf(new String[]{"z", "u"});
            }
            break;
         case 4826:
            if (amharicChar.equals("\u12da")) {
               return CollectionsKt.listOf(new String[]{"z", "i"});
            }
            break;
         case 4827:
            if (amharicChar.equals("\u12db")) {
               return CollectionsKt.listOf(new String[]{"z", "a"});
            }
            break;
         case 4828:
            if (amharicChar.equals("\u12dc")) {
               return CollectionsKt.listOf(new String[]{"z", "y"});
            }
            break;
         case 4829:
            if (amharicChar.equals("\u12dd")) {
               return CollectionsKt.listOf(new String[]{"z", "e"});
            }
            break;
         case 4830:
            if (amharicChar.equals("\u12de")) {
               return CollectionsKt.listOf(new String[]{"z", "o"});
            }
            break;
         case 4831:
            if (amharicChar.equals("\u12df")) {
               return CollectionsKt.listOf(new String[]{"z", "ABC", "w", "a"});
            }
            break;
         case 4839:
            if (amharicChar.equals("\u12e7")) {
               return CollectionsKt.listOf(new String[]{"shift", "z", "ABC", "w", "a"});
            }
            break;
         case 4840:
            if (amharicChar.equals("\u12e8")) {
               return CollectionsKt.listOf(new String[]{"shift", "y"});
            }
            break;
         case 4841:
            if (amharicChar.equals("\u12e9")) {
               return CollectionsKt.listOf(new String[]{"shift", "y", "u"});
            }
            break;
         case 4842:
            if (amharicChar.equals("\u12ea")) {
               return CollectionsKt.listOf(new String[]{"shift", "y", "i"});
            }
            break;
         case 4843:
            if (amharicChar.equals("\u12eb")) {
               return CollectionsKt.listOf(new String[]{"shift", "y", "a"});
            }
            break;
         case 4844:
            if (amharicChar.equals("\u12ec")) {
               return CollectionsKt.listOf(new String[]{"shift", "y", "y"});
            }
            break;
         case 4845:
            if (amharicChar.equals("\u12ed")) {
               return CollectionsKt.listOf(new String[]{"shift", "y", "e"});
            }
            break;
         case 4846:
            if (amharicChar.equals("\u12ee")) {
               return CollectionsKt.listOf(new String[]{"shift", "y", "o"});
            }
            break;
         case 4848:
            if (amharicChar.equals("\u12f0")) {
               return CollectionsKt.listOf("d");
            }
            break;
         case 4849:
            if (amharicChar.equals("\u12f1")) {
               return CollectionsKt.listOf(new String[]{"d", "u"});
            }
            break;
         case 4850:
            if (amharicChar.equals("\u12f2")) {
               return CollectionsKt.listOf(new String[]{"d", "i"});
            }
            break;
         case 4851:
            if (amharicChar.equals("\u12f3")) {
               return CollectionsKt.listOf(new String[]{"d", "a"});
            }
            break;
         case 4852:
            if (amharicChar.equals("\u12f4")) {
               return CollectionsKt.listOf(new String[]{"d", "y"});
            }
            break;
         case 4853:
            if (amharicChar.equals("\u12f5")) {
               return CollectionsKt.listOf(new String[]{"d", "e"});
            }
            break;
         case 4854:
            if (amharicChar.equals("\u12f6")) {
               return CollectionsKt.listOf(new String[]{"d", "o"});
            }
            break;
         case 4855:
            if (amharicChar.equals("\u12f7")) {
               return CollectionsKt.listOf(new String[]{"d", "ABC", "w", "a"});
            }
            break;
         case 4864:
            if (amharicChar.equals("\u1300")) {
               return CollectionsKt.listOf("j");
            }
            break;
         case 4865:
            if (amharicChar.equals("\u1301")) {
               return CollectionsKt.listOf(new String[]{"j", "u"});
            }
            break;
         case 4866:
            if (amharicChar.equals("\u1302")) {
               return CollectionsKt.listOf(new String[]{"j", "i"});
            }
            break;
         case 4867:
            if (amharicChar.equals("\u1303")) {
               return CollectionsKt.listOf(new String[]{"j", "a"});
            }
            break;
         case 4868:
            if (amharicChar.equals("\u1304")) {
               return CollectionsKt.listOf(new String[]{"j", "y"});
            }
            break;
         case 4869:
            if (amharicChar.equals("\u1305")) {
               return CollectionsKt.listOf(new String[]{"j", "e"});
            }
            break;
         case 4870:
            if (amharicChar.equals("\u1306")) {
               return CollectionsKt.listOf(new String[]{"j", "o"});
            }
            break;
         case 4871:
            if (amharicChar.equals("\u1307")) {
               return CollectionsKt.listOf(new String[]{"j", "ABC", "w", "a"});
            }
            break;
         case 4872:
            if (amharicChar.equals("\u1308")) {
               return CollectionsKt.listOf("g");
            }
            break;
         case 4873:
            if (amharicChar.equals("\u1309")) {
               return CollectionsKt.listOf(new String[]{"g", "u"});
            }
            break;
         case 4874:
            if (amharicChar.equals("\u130a")) {
               return CollectionsKt.listOf(new String[]{"g", "i"});
            }
            break;
         case 4875:
            if (amharicChar.equals("\u130b")) {
               return CollectionsKt.listOf(new String[]{"g", "a"});
            }
            break;
         case 4876:
            if (amharicChar.equals("\u130c")) {
               return CollectionsKt.listOf(new String[]{"g", "y"});
            }
            break;
         case 4877:
            if (amharicChar.equals("\u130d")) {
               return CollectionsKt.listOf(new String[]{"g", "e"});
            }
            break;
         case 4878:
            if (amharicChar.equals("\u130e")) {
               return CollectionsKt.listOf(new String[]{"g", "o"});
            }
            break;
         case 4883:
            if (amharicChar.equals("\u1313")) {
               return CollectionsKt.listOf(new String[]{"g", "ABC", "w", "a"});
            }
            break;
         case 4896:
            if (amharicChar.equals("\u1320")) {
               return CollectionsKt.listOf(new String[]{"shift", "t"});
            }
            break;
         case 4897:
            if (amharicChar.equals("\u1321")) {
               return CollectionsKt.listOf(new String[]{"shift", "t", "u"});
            }
            break;
         case 4898:
            if (amharicChar.equals("\u1322")) {
               return CollectionsKt.listOf(new String[]{"shift", "t", "i"});
            }
            break;
         case 4899:
            if (amharicChar.equals("\u1323")) {
               return CollectionsKt.listOf(new String[]{"shift", "t", "a"});
            }
            break;
         case 4900:
            if (amharicChar.equals("\u1324")) {
               return CollectionsKt.listOf(new String[]{"shift", "t", "y"});
            }
            break;
         case 4901:
            if (amharicChar.equals("\u1325")) {
               return CollectionsKt.listOf(new String[]{"shift", "t", "e"});
            }
            break;
         case 4902:
            if (amharicChar.equals("\u1326")) {
               return CollectionsKt.listOf(new String[]{"shift", "t", "o"});
            }
            break;
         case 4903:
            if (amharicChar.equals("\u1327")) {
               return CollectionsKt.listOf(new String[]{"shift", "t", "ABC", "w", "a"});
            }
            break;
         case 4904:
            if (amharicChar.equals("\u1328")) {
               return CollectionsKt.listOf(new String[]{"shift", "c"});
            }
            break;
         case 4905:
            if (amharicChar.equals("\u1329")) {
               return CollectionsKt.listOf(new String[]{"shift", "c", "u"});
            }
            break;
         case 4906:
            if (amharicChar.equals("\u132a")) {
               return CollectionsKt.listOf(new String[]{"shift", "c", "i"});
            }
            break;
         case 4907:
            if (amharicChar.equals("\u132b")) {
               return CollectionsKt.listOf(new String[]{"shift", "c", "a"});
            }
            break;
         case 4908:
            if (amharicChar.equals("\u132c")) {
               return CollectionsKt.listOf(new String[]{"shift", "c", "y"});
            }
            break;
         case 4909:
            if (amharicChar.equals("\u132d")) {
               return CollectionsKt.listOf(new String[]{"shift", "c", "e"});
            }
            break;
         case 4910:
            if (amharicChar.equals("\u132e")) {
               return CollectionsKt.listOf(new String[]{"shift", "c", "o"});
            }
            break;
         case 4911:
            if (amharicChar.equals("\u132f")) {
               return CollectionsKt.listOf(new String[]{"shift", "c", "ABC", "w", "a"});
            }
            break;
         case 4912:
            if (amharicChar.equals("\u1330")) {
               return CollectionsKt.listOf(new String[]{"shift", "p"});
            }
            break;
         case 4913:
            if (amharicChar.equals("\u1331")) {
               return CollectionsKt.listOf(new String[]{"shift", "p", "u"});
            }
            break;
         case 4914:
            if (amharicChar.equals("\u1332")) {
               return CollectionsKt.listOf(new String[]{"shift", "p", "i"});
            }
            break;
         case 4915:
            if (amharicChar.equals("\u1333")) {
               return CollectionsKt.listOf(new String[]{"shift", "p", "a"});
            }
            break;
         case 4916:
            if (amharicChar.equals("\u1334")) {
               return CollectionsKt.listOf(new String[]{"shift", "p", "y"});
            }
            break;
         case 4917:
            if (amharicChar.equals("\u1335")) {
               return CollectionsKt.listOf(new String[]{"shift", "p", "e"});
            }
            break;
         case 4918:
            if (amharicChar.equals("\u1336")) {
               return CollectionsKt.listOf(new String[]{"shift", "p", "o"});
            }
            break;
         // The t array of specialFamilies is typed with ABC first. The same letter t reaches three
         // different families: plain t, shift then t, and ABC then t.
         case 4920:
            if (amharicChar.equals("\u1338")) {
               return CollectionsKt.listOf(new String[]{"ABC", "t"});
            }
            break;
         case 4921:
            if (amharicChar.equals("\u1339")) {
               return CollectionsKt.listOf(new String[]{"ABC", "t", "u"});
            }
            break;
         case 4922:
            if (amharicChar.equals("\u133a")) {
               return CollectionsKt.listOf(new String[]{"ABC", "t", "i"});
            }
            break;
         case 4923:
            if (amharicChar.equals("\u133b")) {
               return CollectionsKt.listOf(new String[]{"ABC", "t", "a"});
            }
            break;
         case 4924:
            if (amharicChar.equals("\u133c")) {
               return CollectionsKt.listOf(new String[]{"ABC", "t", "y"});
            }
            break;
         case 4925:
            if (amharicChar.equals("\u133d")) {
               return CollectionsKt.listOf(new String[]{"ABC", "t", "e"});
            }
            break;
         case 4926:
            if (amharicChar.equals("\u133e")) {
               return CollectionsKt.listOf(new String[]{"ABC", "t", "o"});
            }
            break;
         case 4936:
            if (amharicChar.equals("\u1348")) {
               return CollectionsKt.listOf("f");
            }
            break;
         case 4937:
            if (amharicChar.equals("\u1349")) {
               return CollectionsKt.listOf(new String[]{"f", "u"});
            }
            break;
         case 4938:
            if (amharicChar.equals("\u134a")) {
               return CollectionsKt.listOf(new String[]{"f", "i"});
            }
            break;
         case 4939:
            if (amharicChar.equals("\u134b")) {
               return CollectionsKt.listOf(new String[]{"f", "a"});
            }
            break;
         case 4940:
            if (amharicChar.equals("\u134c")) {
               return CollectionsKt.listOf(new String[]{"f", "y"});
            }
            break;
         case 4941:
            if (amharicChar.equals("\u134d")) {
               return CollectionsKt.listOf(new String[]{"f", "e"});
            }
            break;
         case 4942:
            if (amharicChar.equals("\u134e")) {
               return CollectionsKt.listOf(new String[]{"f", "o"});
            }
            break;
         case 4943:
            if (amharicChar.equals("\u134f")) {
               return CollectionsKt.listOf(new String[]{"f", "ABC", "w", "a"});
            }
            break;
         case 4944:
            if (amharicChar.equals("\u1350")) {
               return CollectionsKt.listOf("p");
            }
            break;
         case 4945:
            if (amharicChar.equals("\u1351")) {
               return CollectionsKt.listOf(new String[]{"p", "u"});
            }
            break;
         case 4946:
            if (amharicChar.equals("\u1352")) {
               return CollectionsKt.listOf(new String[]{"p", "i"});
            }
            break;
         case 4947:
            if (amharicChar.equals("\u1353")) {
               return CollectionsKt.listOf(new String[]{"p", "a"});
            }
            break;
         case 4948:
            if (amharicChar.equals("\u1354")) {
               return CollectionsKt.listOf(new String[]{"p", "y"});
            }
            break;
         case 4949:
            if (amharicChar.equals("\u1355")) {
               return CollectionsKt.listOf(new String[]{"p", "e"});
            }
            break;
         // This is the last case. Although it has no break, the switch ends here, so a failed
         // equals reaches the same fallback as every unmatched label.
         case 4950:
            if (amharicChar.equals("\u1356")) {
               return CollectionsKt.listOf(new String[]{"p", "o"});
            }
      }

      // Anything without a mapping is typed as its own lowercase form
      String lower = amharicChar.toLowerCase(Locale.ROOT);
      // The result is a single token. For "Q" the list is ["q"], and any character without a case
      // label comes back as its Locale.ROOT lowercase form, wrapped in a one-element list.
      return CollectionsKt.listOf(lower);
   }

   static {
      // Builds the vowel-index table; the order of the pairs also fixes the map's iteration order.
      Pair[] pairs = new Pair[]{new Pair("u", 1), new Pair("i", 2), new Pair("a", 3), new Pair("y", 4), new Pair("e", 5), new Pair("o", 6)};
      // mapOf over an array of pairs builds the map in pair order. If a key appeared twice, the
      // later pair's value would replace the earlier one.
      vowelOrder = MapsKt.mapOf(pairs);
      // The same pairs variable is reused for each table. Each mapOf call has finished building
      // its map before the array is reassigned, so later tables do not affect earlier ones. Keys
      // must stay lowercase, because toPrimaryChar lowercases its input before every lookup, so an
      // uppercase key here could never match.
      pairs = new Pair[]{
            new Pair("h", new String[]{"\u1200", "\u1201", "\u1202", "\u1203", "\u1204", "\u1205", "\u1206", "\u128b"}),
            new Pair("l",
               new String[]{"\u1208", "\u1209", "\u120a", "\u120b", "\u120c", "\u120d", "\u120e", "\u120f"}),
            new Pair("m",
               new String[]{"\u1218", "\u1219", "\u121a", "\u121b", "\u121c", "\u121d", "\u121e", "\u121f"}),
            new Pair("r",
               new String[]{"\u1228", "\u1229", "\u122a", "\u122b", "\u122c", "\u122d", "\u122e", "\u122f"}),
            new Pair("s",
               new String[]{"\u1230", "\u1231", "\u1232", "\u1233", "\u1234", "\u1235", "\u1236", "\u1237"}),
            new Pair("q",
               new String[]{"\u1240", "\u1241", "\u1242", "\u1243", "\u1244", "\u1245", "\u1246", "\u124b"}),
            new Pair("b",
               new String[]{"\u1260", "\u1261", "\u1262", "\u1263", "\u1264", "\u1265", "\u1266", "\u1267"}),
            new Pair("t",
               new String[]{"\u1270", "\u1271", "\u1272", "\u1273", "\u1274", "\u1275", "\u1276", "\u1277"}),
            new Pair("c",
               new String[]{"\u1278", "\u1279", "\u127a", "\u127b", "\u127c", "\u127d", "\u127e", "\u127f"}),
            new Pair("n",
               new String[]{"\u1290", "\u1291", "\u1292", "\u1293", "\u1294", "\u1295", "\u1296", "\u1297"}),
            new Pair("x", new String[]{"\u12a0", "\u12a1", "\u12a2", "\u12a3", "\u12a4", "\u12a5", "\u12a6"}),
            new Pair("k",
               new String[]{"\u12a8", "\u12a9", "\u12aa", "\u12ab", "\u12ac", "\u12ad", "\u12ae", "\u12b3"}),
            new Pair("w",
               new String[]{"\u12c8", "\u12c9", "\u12ca", "\u12cb", "\u12cc", "\u12cd", "\u12ce"}),
            new Pair("z",
               new String[]{"\u12d8", "\u12d9", "\u12da", "\u12db", "\u12dc", "\u12dd", "\u12de", "\u12df"}),
            new Pair("d",
               new String[]{"\u12f0", "\u12f1", "\u12f2", "\u12f3", "\u12f4", "\u12f5", "\u12f6", "\u12f7"}),
            new Pair("j",
               new String[]{"\u1300", "\u1301", "\u1302", "\u1303", "\u1304", "\u1305", "\u1306", "\u1307"}),
            new Pair("g",
               new String[]{"\u1308", "\u1309", "\u130a", "\u130b", "\u130c", "\u130d", "\u130e", "\u1313"}),
            new Pair("p", new String[]{"\u1350", "\u1351", "\u1352", "\u1353", "\u1354", "\u1355", "\u1356"}),
            new Pair("v",
               new String[]{"\u1268", "\u1269", "\u126a", "\u126b", "\u126c", "\u126d", "\u126e", "\u126f"}),
            new Pair("f",
               new String[]{"\u1348", "\u1349", "\u134a", "\u134b", "\u134c", "\u134d", "\u134e", "\u134f"})
      };
      // syllableFamilies ends up with 20 keys. None of the vowel letters is a key, so
      // toPrimaryChar("a", false, false) returns "a" itself.
      syllableFamilies = MapsKt.mapOf(pairs);
      // Only ten letters have shifted forms. The t, c, n and z arrays have eight entries; q, h, s,
      // x, p and y have seven. The y key appears only in this table.
      pairs = new Pair[]{
            new Pair("t", new String[]{"\u1320", "\u1321", "\u1322", "\u1323", "\u1324", "\u1325", "\u1326", "\u1327"}), new Pair(
               "q", new String[]{"\u1250", "\u1251", "\u1252", "\u1253", "\u1254", "\u1255", "\u1256"}), new Pair(
               "h", new String[]{"\u1210", "\u1211", "\u1212", "\u1213", "\u1214", "\u1215", "\u1216"}), new Pair(
               "s", new String[]{"\u1220", "\u1221", "\u1222", "\u1223", "\u1224", "\u1225", "\u1226"}), new Pair(
               "c", new String[]{"\u1328", "\u1329", "\u132a", "\u132b", "\u132c", "\u132d", "\u132e", "\u132f"}), new Pair(
               "n", new String[]{"\u1298", "\u1299", "\u129a", "\u129b", "\u129c", "\u129d", "\u129e", "\u129f"}), new Pair(
               "x", new String[]{"\u12d0", "\u12d1", "\u12d2", "\u12d3", "\u12d4", "\u12d5", "\u12d6"}), new Pair(
               "z", new String[]{"\u12e0", "\u12e1", "\u12e2", "\u12e3", "\u12e4", "\u12e5", "\u12e6", "\u12e7"}), new Pair(
               "p", new String[]{"\u1330", "\u1331", "\u1332", "\u1333", "\u1334", "\u1335", "\u1336"}), new Pair(
               "y", new String[]{"\u12e8", "\u12e9", "\u12ea", "\u12eb", "\u12ec", "\u12ed", "\u12ee"})
      };
      // With shift set, this map shadows syllableFamilies for its ten letters. Any other letter
      // still falls back to the base table.
      shiftedFamilies = MapsKt.mapOf(pairs);
      // Each of the three specialFamilies arrays has seven entries, so these families have no
      // eighth-slot form.
      pairs = new Pair[]{
            new Pair("t", new String[]{"\u1338", "\u1339", "\u133a", "\u133b", "\u133c", "\u133d", "\u133e"}),
            new Pair("h",
               new String[]{"\u1280", "\u1281", "\u1282", "\u1283", "\u1284", "\u1285", "\u1286"}),
            new Pair("s",
               new String[]{"\u1238", "\u1239", "\u123a", "\u123b", "\u123c", "\u123d", "\u123e"})
      };
      // Ranks above shiftedFamilies when both flags are set, so with both flags t, h and s never
      // reach their shifted arrays.
      specialFamilies = MapsKt.mapOf(pairs);
      // rareFamilies shares keys t and h with specialFamilies and shiftedFamilies. It is listed
      // first in the both-flags chain, so those two letters resolve here whenever shift and
      // capsShift are both true.
      pairs = new Pair[]{
            new Pair("t", new String[]{"\u1340", "\u1341", "\u1342", "\u1343", "\u1344", "\u1345", "\u1346"}),
            new Pair("h",
               new String[]{"\u12b8", "\u12b9", "\u12ba", "\u12bb", "\u12bc", "\u12bd", "\u12be"})
      };
      // As the last table assigned, rareFamilies is ready before the static initializer ends, so
      // both methods can use all tables from their first call.
      rareFamilies = MapsKt.mapOf(pairs);
   }
}
