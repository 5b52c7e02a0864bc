package ui.token;

import fp0.u;

/**
 * 토큰 스트림에서 토큰을 읽는 컴포넌트를 정의한다.
 *
 */
public interface TokenQueue {

    /**
     * 헤드에 위치한 토큰을 제거하지 않고 반환한다.
     * @return 헤드 위치의 토큰.
     */
    u peekToken();

    /**
     * 헤드에 위치한 토큰을 읽고 이를 제거한다.
     *
     * @return 헤드 위치의 토큰.
     */
    u getToken();

    /**
     * 읽기 대상 스트림에 전달받은 토큰 타입 중 하나 이상이 존재하는지의 여부를 반환한다.
     *
     *  @param tokenType 확인 대상 토큰 타입. 목록에서 하나만 존재해도 true 반환.
     * @return true인 경우 일치하는 토큰이 존재함을 의미.
     */
    boolean checkToken(u.a_2... tokenType);
}
