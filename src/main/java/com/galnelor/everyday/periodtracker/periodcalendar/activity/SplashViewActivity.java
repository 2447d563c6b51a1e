package com.galnelor.everyday.periodtracker.periodcalendar.activity;

// placeholder: the lead's start issue replaces it
public class SplashViewActivity extends androidx.fragment.app.FragmentActivity {}
