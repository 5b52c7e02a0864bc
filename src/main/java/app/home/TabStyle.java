package app.home;

/** Tab 표시 스타일 */
public enum TabStyle {
  /** 아이콘 */
  Icon,
  /** 텍스트 */
  Text,
  /** 리스트 팝업 */
  ListPopup,
}
