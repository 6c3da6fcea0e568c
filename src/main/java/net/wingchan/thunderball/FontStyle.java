package net.wingchan.thunderball;

/** The text size styles; AppPrefs stores the name, Medium by default. */
public enum FontStyle {
    Medium, Large, xLarge
}
