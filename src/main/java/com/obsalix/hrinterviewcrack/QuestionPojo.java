package com.obsalix.hrinterviewcrack;

/**
 * One question row: the question itself, a genre line shown under it, and a year.
 */
public class QuestionPojo {
    private String title, genre, year;

    public QuestionPojo(String title, String genre, String year) {
        this.title = title;
        this.genre = genre;
        this.year = year;
    }

    public String getTitle() {
        return title;
    }

    public String getGenre() {
        return genre;
    }
}
