package app.sheet;

// Stand-in for an unidentified library's selector mapper under the app's name: a BiMapper chosen by a selector.
public interface SelectorMapper extends BiMapper {
}
