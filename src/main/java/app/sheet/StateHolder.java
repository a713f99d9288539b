package app.sheet;

public interface StateHolder extends StateObserver {
}
