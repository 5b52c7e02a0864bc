package app.crawler;

/**
 * Marker of the first crawl protocol that AppCrawler holds; the crawl itself runs in
 * AppCrawler.crawlingV1.
 */
public class AppCrawlingV1 {
}
