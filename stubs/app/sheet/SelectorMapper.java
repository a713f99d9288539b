// Stand-in for an unidentified library's selector mapper under the app's name: a BiMapper chosen by a selector.
package app.sheet;

public interface SelectorMapper extends BiMapper {
}
