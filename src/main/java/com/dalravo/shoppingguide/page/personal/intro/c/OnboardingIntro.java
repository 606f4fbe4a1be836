/*
 * An empty public class that declares no fields or methods.
 */
package com.dalravo.shoppingguide.page.personal.intro.c;

public class OnboardingIntro {
}
